/*
 * Concrete class for ActivityDeviceShareBinding; it declares nothing and forwards the component
 * and root view unchanged.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityDeviceShareBindingImpl extends ActivityDeviceShareBinding {
  public ActivityDeviceShareBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
