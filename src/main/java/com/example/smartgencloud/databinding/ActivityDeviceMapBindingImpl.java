/*
 * Concrete class for ActivityDeviceMapBinding; it adds nothing and passes the component and root
 * view up.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityDeviceMapBindingImpl extends ActivityDeviceMapBinding {
  public ActivityDeviceMapBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
