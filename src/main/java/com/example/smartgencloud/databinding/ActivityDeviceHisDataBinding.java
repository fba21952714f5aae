/*
 * Typed binding for the activity_device_his_data layout exposing no views; inflate delegates to
 * BaseBinding.inflateLayout, so the root is unattached.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class ActivityDeviceHisDataBinding extends BaseBinding {
  protected ActivityDeviceHisDataBinding(Object component, View root) {
    super(component, root);
  }

  public static ActivityDeviceHisDataBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.activity_device_his_data);
  }
}
