/*
 * Concrete class for ActivityInformationBinding; it declares nothing and forwards the component
 * and root view unchanged.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityInformationBindingImpl extends ActivityInformationBinding {
  public ActivityInformationBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
