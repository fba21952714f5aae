/*
 * Concrete class for ActivityDeviceInfoBinding; it declares nothing and forwards the component and
 * root view unchanged.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityDeviceInfoBindingImpl extends ActivityDeviceInfoBinding {
  public ActivityDeviceInfoBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
