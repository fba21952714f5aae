/*
 * Concrete class for ActivitySetLanguageBinding; it declares nothing and forwards the component
 * and root view unchanged.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivitySetLanguageBindingImpl extends ActivitySetLanguageBinding {
  public ActivitySetLanguageBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
