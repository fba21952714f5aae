package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemDeviceInfoDataTimeenergyBindingImpl extends ItemDeviceInfoDataTimeenergyBinding {
  public ItemDeviceInfoDataTimeenergyBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
