/*
 * Typed binding for the activity_start layout with no view fields; inflate uses
 * BaseBinding.inflateLayout, returning a detached root.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class ActivityStartBinding extends BaseBinding {
  protected ActivityStartBinding(Object component, View root) {
    super(component, root);
  }

  public static ActivityStartBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.activity_start);
  }
}
