/*
 * Typed binding for the activity_register layout with no view fields; inflate goes through
 * BaseBinding.inflateLayout, returning a detached root.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class ActivityRegisterBinding extends BaseBinding {
  protected ActivityRegisterBinding(Object component, View root) {
    super(component, root);
  }

  public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.activity_register);
  }
}
