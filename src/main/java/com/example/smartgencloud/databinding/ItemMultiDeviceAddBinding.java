/*
 * Binds the item_multi_device_add layout: inflate hands the inflater and that layout to
 * inflateLayout, and the constructor passes component and root to BaseBinding, holding no views.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class ItemMultiDeviceAddBinding extends BaseBinding {
  protected ItemMultiDeviceAddBinding(Object component, View root) {
    super(component, root);
  }

  public static ItemMultiDeviceAddBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.item_multi_device_add);
  }
}
