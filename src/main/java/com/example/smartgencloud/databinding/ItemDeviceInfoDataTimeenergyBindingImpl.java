/*
 * Fills a time-energy row: when setVariable receives the brvData variable, it writes the bean's
 * date, run time and energy into the three inherited text views.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.example.smartgencloud.BR;
import com.example.smartgencloud.data.response.DeviceInfoTimeEnergyBean;

public class ItemDeviceInfoDataTimeenergyBindingImpl extends ItemDeviceInfoDataTimeenergyBinding {
  public ItemDeviceInfoDataTimeenergyBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }

  /** brvData: the row's TimeEnergyBean, shown as its date, run time and energy. */
  @Override
  public boolean setVariable(int variableId, Object value) {
    // Any other id returns false, so the caller knows this binding did not take the value.
    if (variableId != BR.brvData) return false;
    DeviceInfoTimeEnergyBean.TimeEnergyBean bean = (DeviceInfoTimeEnergyBean.TimeEnergyBean) value;
    tvTimeEnergyDate.setText(bean.getDate());
    tvTimeEnergyRuntime.setText(bean.getRuntime());
    tvTimeEnergyEnergy.setText(bean.getEnergy());
    return true;
  }
}
