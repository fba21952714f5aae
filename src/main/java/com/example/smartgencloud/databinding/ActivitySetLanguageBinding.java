/*
 * Typed binding for the activity_set_language layout with no view fields; inflate goes through
 * BaseBinding.inflateLayout, returning a detached root.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class ActivitySetLanguageBinding extends BaseBinding {
  protected ActivitySetLanguageBinding(Object component, View root) {
    super(component, root);
  }

  public static ActivitySetLanguageBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.activity_set_language);
  }
}
