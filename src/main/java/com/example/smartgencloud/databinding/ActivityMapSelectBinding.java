/*
 * Typed binding for the activity_map_select layout with no view fields; inflate goes through
 * BaseBinding.inflateLayout, returning a detached root.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class ActivityMapSelectBinding extends BaseBinding {
  protected ActivityMapSelectBinding(Object component, View root) {
    super(component, root);
  }

  public static ActivityMapSelectBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.activity_map_select);
  }
}
