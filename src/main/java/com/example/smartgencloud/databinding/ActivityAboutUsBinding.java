/*
 * Binding base for activity_about_us. BaseActivity finds its static inflate(LayoutInflater) by
 * reflection, so that exact signature must stay.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class ActivityAboutUsBinding extends BaseBinding {
  protected ActivityAboutUsBinding(Object component, View root) {
    super(component, root);
  }

  public static ActivityAboutUsBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.activity_about_us);
  }
}
