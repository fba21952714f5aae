/*
 * Concrete class for ActivityMainBinding; it adds nothing and passes the component and root view
 * up.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  public ActivityMainBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
