package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class ActivityDeviceMonitorBinding extends BaseBinding {
  protected ActivityDeviceMonitorBinding(Object component, View root) {
    super(component, root);
  }

  public static ActivityDeviceMonitorBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.activity_device_monitor);
  }
}
