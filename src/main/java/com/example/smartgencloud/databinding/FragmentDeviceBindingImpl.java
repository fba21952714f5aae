/*
 * Concrete class for FragmentDeviceBinding; it adds nothing and passes the component and root view
 * up.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentDeviceBindingImpl extends FragmentDeviceBinding {
  public FragmentDeviceBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
