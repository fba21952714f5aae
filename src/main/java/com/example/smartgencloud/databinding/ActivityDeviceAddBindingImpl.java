/*
 * Concrete class for ActivityDeviceAddBinding; it adds nothing and passes the component and root
 * view up.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityDeviceAddBindingImpl extends ActivityDeviceAddBinding {
  public ActivityDeviceAddBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
