/*
 * Concrete class for ActivityDeviceMonitorChartSetBinding that declares nothing and forwards the
 * component and root view to its parent.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityDeviceMonitorChartSetBindingImpl extends ActivityDeviceMonitorChartSetBinding {
  public ActivityDeviceMonitorChartSetBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
