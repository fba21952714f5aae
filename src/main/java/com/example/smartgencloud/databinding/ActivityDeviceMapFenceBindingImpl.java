/*
 * Concrete class for ActivityDeviceMapFenceBinding; it declares nothing and forwards the component
 * and root view unchanged.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityDeviceMapFenceBindingImpl extends ActivityDeviceMapFenceBinding {
  public ActivityDeviceMapFenceBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
