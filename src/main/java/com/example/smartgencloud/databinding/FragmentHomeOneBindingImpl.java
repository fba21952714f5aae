/*
 * Concrete class for FragmentHomeOneBinding; it adds nothing and passes the component and root
 * view up.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentHomeOneBindingImpl extends FragmentHomeOneBinding {
  public FragmentHomeOneBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
