/*
 * Typed binding for the activity_set_password layout with no view fields; inflate goes through
 * BaseBinding.inflateLayout, returning a detached root.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class ActivitySetPasswordBinding extends BaseBinding {
  protected ActivitySetPasswordBinding(Object component, View root) {
    super(component, root);
  }

  public static ActivitySetPasswordBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.activity_set_password);
  }
}
