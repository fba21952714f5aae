/*
 * Typed binding for the activity_main layout with no view fields; inflate uses
 * BaseBinding.inflateLayout, returning a detached root.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class ActivityMainBinding extends BaseBinding {
  protected ActivityMainBinding(Object component, View root) {
    super(component, root);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.activity_main);
  }
}
