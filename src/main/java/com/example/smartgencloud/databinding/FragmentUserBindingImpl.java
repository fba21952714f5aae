/*
 * Concrete FragmentUserBinding that narrows the component to DataBindingComponent and adds nothing
 * more.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentUserBindingImpl extends FragmentUserBinding {
  public FragmentUserBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
