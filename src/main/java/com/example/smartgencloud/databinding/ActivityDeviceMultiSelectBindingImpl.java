/*
 * Concrete class for ActivityDeviceMultiSelectBinding; it declares nothing and forwards the
 * component and root view unchanged.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityDeviceMultiSelectBindingImpl extends ActivityDeviceMultiSelectBinding {
  public ActivityDeviceMultiSelectBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
