/*
 * Binding for activity_device_info holding two text views and a RecyclerView, each found by id
 * once when the binding is built and fixed from then on because the fields are final.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.smartgencloud.R;

public abstract class ActivityDeviceInfoBinding extends BaseBinding {
  public final TextView tvDeviceInfoName;
  public final TextView tvDeviceInfoStatus;
  public final RecyclerView brvDeviceInfoSet;

  protected ActivityDeviceInfoBinding(Object component, View root) {
    super(component, root);
    // These lookups run after super has tagged the root, and any id missing from the layout leaves
    // its field null.
    tvDeviceInfoName = root.findViewById(R.id.tv_device_info_name);
    tvDeviceInfoStatus = root.findViewById(R.id.tv_device_info_status);
    brvDeviceInfoSet = root.findViewById(R.id.brv_device_info_set);
  }

  public static ActivityDeviceInfoBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.activity_device_info);
  }
}
