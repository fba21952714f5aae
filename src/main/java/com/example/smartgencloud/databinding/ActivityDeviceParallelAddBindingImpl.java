/*
 * Concrete class for ActivityDeviceParallelAddBinding; it declares nothing and forwards the
 * component and root view unchanged.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityDeviceParallelAddBindingImpl extends ActivityDeviceParallelAddBinding {
  public ActivityDeviceParallelAddBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
