/*
 * Concrete class for ActivitySetPasswordBinding; it declares nothing and forwards the component
 * and root view unchanged.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivitySetPasswordBindingImpl extends ActivitySetPasswordBinding {
  public ActivitySetPasswordBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
