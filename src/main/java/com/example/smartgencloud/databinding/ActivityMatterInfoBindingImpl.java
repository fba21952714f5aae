/*
 * Concrete class for ActivityMatterInfoBinding; it declares nothing and forwards the component and
 * root view unchanged.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityMatterInfoBindingImpl extends ActivityMatterInfoBinding {
  public ActivityMatterInfoBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
