/*
 * Concrete class for ActivityDeviceHisDataBinding; it declares nothing and forwards the component
 * and root view unchanged.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityDeviceHisDataBindingImpl extends ActivityDeviceHisDataBinding {
  public ActivityDeviceHisDataBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
