/*
 * Binding for activity_device_monitor exposing its TabLayout, resolved once by id in the
 * constructor.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityDeviceMonitorBinding extends BaseBinding {
  public final TabLayout tabDeviceMonitor;

  protected ActivityDeviceMonitorBinding(Object component, View root) {
    super(component, root);
    // Stays null if the layout has no tab_device_monitor view, so callers would fail on first use
    // rather than here.
    tabDeviceMonitor = root.findViewById(R.id.tab_device_monitor);
  }

  public static ActivityDeviceMonitorBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.activity_device_monitor);
  }
}
