package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class ItemDeviceInfoDataTimeenergyBinding extends BaseBinding {
  protected ItemDeviceInfoDataTimeenergyBinding(Object component, View root) {
    super(component, root);
  }

  public static ItemDeviceInfoDataTimeenergyBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.item_device_info_data_timeenergy);
  }
}
