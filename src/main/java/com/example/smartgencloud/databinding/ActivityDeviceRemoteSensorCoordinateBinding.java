/*
 * Typed binding for the activity_device_remote_sensor_coordinate layout with no view fields;
 * inflate delegates to BaseBinding.inflateLayout, returning a root with no parent.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class ActivityDeviceRemoteSensorCoordinateBinding extends BaseBinding {
  protected ActivityDeviceRemoteSensorCoordinateBinding(Object component, View root) {
    super(component, root);
  }

  public static ActivityDeviceRemoteSensorCoordinateBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.activity_device_remote_sensor_coordinate);
  }
}
