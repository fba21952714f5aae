/*
 * Concrete class for FragmentHomeTwoBinding; it adds nothing and passes the component and root
 * view up.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentHomeTwoBindingImpl extends FragmentHomeTwoBinding {
  public FragmentHomeTwoBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
