/*
 * Concrete ItemHomeDeviceBinding that narrows the component to DataBindingComponent and adds
 * nothing more.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemHomeDeviceBindingImpl extends ItemHomeDeviceBinding {
  public ItemHomeDeviceBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
