/*
 * Concrete class for ActivityStartBinding; it adds nothing and passes the component and root view
 * up.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityStartBindingImpl extends ActivityStartBinding {
  public ActivityStartBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
