/*
 * Typed binding for the activity_device_share layout with no view fields; inflate goes through
 * BaseBinding.inflateLayout, returning a detached root.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class ActivityDeviceShareBinding extends BaseBinding {
  protected ActivityDeviceShareBinding(Object component, View root) {
    super(component, root);
  }

  public static ActivityDeviceShareBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.activity_device_share);
  }
}
