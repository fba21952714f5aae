/*
 * Concrete class for ActivityDeviceRemoteSensorCoordinateBinding that declares nothing of its own
 * and forwards the component and root view to its parent.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityDeviceRemoteSensorCoordinateBindingImpl extends ActivityDeviceRemoteSensorCoordinateBinding {
  public ActivityDeviceRemoteSensorCoordinateBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
