/*
 * Concrete class for ActivitySuggestionBinding; it declares nothing and forwards the component and
 * root view unchanged.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivitySuggestionBindingImpl extends ActivitySuggestionBinding {
  public ActivitySuggestionBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
