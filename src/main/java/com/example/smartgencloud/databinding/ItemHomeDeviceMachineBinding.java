/*
 * Binds the item_home_device_machine layout: inflate hands the inflater and that layout to
 * inflateLayout, and the constructor passes component and root to BaseBinding, holding no views.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class ItemHomeDeviceMachineBinding extends BaseBinding {
  protected ItemHomeDeviceMachineBinding(Object component, View root) {
    super(component, root);
  }

  public static ItemHomeDeviceMachineBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.item_home_device_machine);
  }
}
