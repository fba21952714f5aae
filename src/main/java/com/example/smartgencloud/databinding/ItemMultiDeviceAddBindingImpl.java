/*
 * Concrete ItemMultiDeviceAddBinding that narrows the component to DataBindingComponent and passes
 * both arguments up unchanged.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemMultiDeviceAddBindingImpl extends ItemMultiDeviceAddBinding {
  public ItemMultiDeviceAddBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
