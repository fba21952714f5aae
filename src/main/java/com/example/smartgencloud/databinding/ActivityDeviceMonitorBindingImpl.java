/*
 * Concrete class for ActivityDeviceMonitorBinding; it declares nothing and forwards the component
 * and root view unchanged.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityDeviceMonitorBindingImpl extends ActivityDeviceMonitorBinding {
  public ActivityDeviceMonitorBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
