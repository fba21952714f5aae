/*
 * Binding for activity_device_add that looks up its RecyclerView and text view once, in the
 * constructor, so callers read the final fields instead of calling findViewById themselves.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.smartgencloud.R;

public abstract class ActivityDeviceAddBinding extends BaseBinding {
  /**
   * Null if the inflated layout has no view with id brv_device_add, since findViewById returns
   * null for a missing id.
   */
  public final RecyclerView brvDeviceAdd;
  public final TextView tvDeviceAddOk;

  protected ActivityDeviceAddBinding(Object component, View root) {
    super(component, root);
    brvDeviceAdd = root.findViewById(R.id.brv_device_add);
    tvDeviceAddOk = root.findViewById(R.id.tv_device_add_ok);
  }

  public static ActivityDeviceAddBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.activity_device_add);
  }
}
