/*
 * Concrete class for ActivitySetMessageBinding; it declares nothing and forwards the component and
 * root view unchanged.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivitySetMessageBindingImpl extends ActivitySetMessageBinding {
  public ActivitySetMessageBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
