/*
 * Binds the layout_ems_device_monitor layout, exposing the ll_zoom LinearLayout and the two
 * RecyclerViews brv_list_one and brv_list_two; inflate hands the inflater and that layout to
 * inflateLayout.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.example.smartgencloud.R;

public abstract class LayoutEmsDeviceMonitorBinding extends BaseBinding {
  public final LinearLayout llZoom;
  public final RecyclerView brvListOne;
  public final RecyclerView brvListTwo;

  protected LayoutEmsDeviceMonitorBinding(Object component, View root) {
    super(component, root);
    // All three are set here, once, before the constructor returns.
    llZoom = root.findViewById(R.id.ll_zoom);
    brvListOne = root.findViewById(R.id.brv_list_one);
    brvListTwo = root.findViewById(R.id.brv_list_two);
  }

  public static LayoutEmsDeviceMonitorBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.layout_ems_device_monitor);
  }
}
