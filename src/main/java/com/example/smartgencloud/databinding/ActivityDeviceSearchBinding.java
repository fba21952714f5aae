/*
 * Typed binding for the activity_device_search layout exposing no views; inflate delegates to
 * BaseBinding.inflateLayout, so the root is unattached.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class ActivityDeviceSearchBinding extends BaseBinding {
  protected ActivityDeviceSearchBinding(Object component, View root) {
    super(component, root);
  }

  public static ActivityDeviceSearchBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.activity_device_search);
  }
}
