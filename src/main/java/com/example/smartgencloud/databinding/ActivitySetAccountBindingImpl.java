/*
 * Concrete class for ActivitySetAccountBinding; it declares nothing and forwards the component and
 * root view unchanged.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivitySetAccountBindingImpl extends ActivitySetAccountBinding {
  public ActivitySetAccountBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
