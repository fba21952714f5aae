/*
 * Typed binding for the activity_device_monitor_chart_set layout with no view fields; inflate
 * delegates to BaseBinding.inflateLayout, returning a root with no parent.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class ActivityDeviceMonitorChartSetBinding extends BaseBinding {
  protected ActivityDeviceMonitorChartSetBinding(Object component, View root) {
    super(component, root);
  }

  public static ActivityDeviceMonitorChartSetBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.activity_device_monitor_chart_set);
  }
}
