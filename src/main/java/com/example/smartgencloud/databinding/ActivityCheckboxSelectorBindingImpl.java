/*
 * Public subclass of the checkbox selector binding, passing its component and root view up
 * unchanged.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityCheckboxSelectorBindingImpl extends ActivityCheckboxSelectorBinding {
  public ActivityCheckboxSelectorBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
