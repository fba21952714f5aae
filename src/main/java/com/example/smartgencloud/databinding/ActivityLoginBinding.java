/*
 * Typed binding for the activity_login layout with no view fields; inflate uses
 * BaseBinding.inflateLayout, returning a detached root.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class ActivityLoginBinding extends BaseBinding {
  protected ActivityLoginBinding(Object component, View root) {
    super(component, root);
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.activity_login);
  }
}
