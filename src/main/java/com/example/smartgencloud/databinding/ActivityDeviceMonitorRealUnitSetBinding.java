/*
 * Typed binding for the activity_device_monitor_real_unit_set layout with no view fields; inflate
 * delegates to BaseBinding.inflateLayout, returning a root with no parent.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class ActivityDeviceMonitorRealUnitSetBinding extends BaseBinding {
  protected ActivityDeviceMonitorRealUnitSetBinding(Object component, View root) {
    super(component, root);
  }

  public static ActivityDeviceMonitorRealUnitSetBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.activity_device_monitor_real_unit_set);
  }
}
