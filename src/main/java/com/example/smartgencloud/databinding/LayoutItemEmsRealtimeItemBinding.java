/*
 * Binds the layout_item_ems_realtime_item layout: inflate hands the inflater and that layout to
 * inflateLayout, and the constructor passes component and root to BaseBinding, holding no views.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class LayoutItemEmsRealtimeItemBinding extends BaseBinding {
  protected LayoutItemEmsRealtimeItemBinding(Object component, View root) {
    super(component, root);
  }

  public static LayoutItemEmsRealtimeItemBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.layout_item_ems_realtime_item);
  }
}
