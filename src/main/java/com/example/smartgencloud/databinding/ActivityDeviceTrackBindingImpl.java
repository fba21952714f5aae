/*
 * Concrete class for ActivityDeviceTrackBinding; it declares nothing and forwards the component
 * and root view unchanged.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityDeviceTrackBindingImpl extends ActivityDeviceTrackBinding {
  public ActivityDeviceTrackBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
