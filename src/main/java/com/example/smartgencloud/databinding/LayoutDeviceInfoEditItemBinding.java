/*
 * Binds the layout_device_info_edit_item layout: inflate hands the inflater and that layout to
 * inflateLayout, and the constructor passes component and root to BaseBinding, holding no views.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class LayoutDeviceInfoEditItemBinding extends BaseBinding {
  protected LayoutDeviceInfoEditItemBinding(Object component, View root) {
    super(component, root);
  }

  public static LayoutDeviceInfoEditItemBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.layout_device_info_edit_item);
  }
}
