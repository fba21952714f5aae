/*
 * Binding base for activity_checkbox_selector. inflateBinding looks up inflate(LayoutInflater) by
 * name, so renaming it breaks every screen typed with this binding.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class ActivityCheckboxSelectorBinding extends BaseBinding {
  protected ActivityCheckboxSelectorBinding(Object component, View root) {
    super(component, root);
  }

  public static ActivityCheckboxSelectorBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.activity_checkbox_selector);
  }
}
