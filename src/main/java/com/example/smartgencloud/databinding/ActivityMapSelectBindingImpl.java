/*
 * Concrete class for ActivityMapSelectBinding; it adds nothing and passes the component and root
 * view up.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityMapSelectBindingImpl extends ActivityMapSelectBinding {
  public ActivityMapSelectBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
