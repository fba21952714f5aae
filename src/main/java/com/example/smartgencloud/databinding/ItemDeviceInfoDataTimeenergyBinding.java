/*
 * Binds the item_device_info_data_timeenergy layout and holds its date, run-time and energy text
 * views; inflate hands the inflater and that layout to inflateLayout.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import com.example.smartgencloud.R;

public abstract class ItemDeviceInfoDataTimeenergyBinding extends BaseBinding {
  public final TextView tvTimeEnergyDate;
  public final TextView tvTimeEnergyRuntime;
  public final TextView tvTimeEnergyEnergy;

  protected ItemDeviceInfoDataTimeenergyBinding(Object component, View root) {
    super(component, root);
    // Found once here, so the Impl's setVariable writes to these fields on every bind without
    // another search.
    tvTimeEnergyDate = root.findViewById(R.id.tv_time_energy_date);
    tvTimeEnergyRuntime = root.findViewById(R.id.tv_time_energy_runtime);
    tvTimeEnergyEnergy = root.findViewById(R.id.tv_time_energy_energy);
  }

  public static ItemDeviceInfoDataTimeenergyBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.item_device_info_data_timeenergy);
  }
}
