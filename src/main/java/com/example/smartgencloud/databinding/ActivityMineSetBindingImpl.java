/*
 * Concrete class for ActivityMineSetBinding; it adds nothing and passes the component and root
 * view up.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityMineSetBindingImpl extends ActivityMineSetBinding {
  public ActivityMineSetBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
