/*
 * Concrete class for ActivityDeviceSearchBinding; it declares nothing and forwards the component
 * and root view unchanged.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityDeviceSearchBindingImpl extends ActivityDeviceSearchBinding {
  public ActivityDeviceSearchBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
