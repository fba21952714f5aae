/*
 * Typed binding for the activity_device_parallel_add layout exposing no views; inflate delegates
 * to BaseBinding.inflateLayout, so the root is unattached.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class ActivityDeviceParallelAddBinding extends BaseBinding {
  protected ActivityDeviceParallelAddBinding(Object component, View root) {
    super(component, root);
  }

  public static ActivityDeviceParallelAddBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.activity_device_parallel_add);
  }
}
