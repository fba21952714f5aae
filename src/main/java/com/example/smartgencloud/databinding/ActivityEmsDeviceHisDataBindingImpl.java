/*
 * Concrete class for ActivityEmsDeviceHisDataBinding; it declares nothing and forwards the
 * component and root view unchanged.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityEmsDeviceHisDataBindingImpl extends ActivityEmsDeviceHisDataBinding {
  public ActivityEmsDeviceHisDataBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
