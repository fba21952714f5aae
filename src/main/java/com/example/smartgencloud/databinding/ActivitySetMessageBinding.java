/*
 * Typed binding for the activity_set_message layout with no view fields; inflate goes through
 * BaseBinding.inflateLayout, returning a detached root.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class ActivitySetMessageBinding extends BaseBinding {
  protected ActivitySetMessageBinding(Object component, View root) {
    super(component, root);
  }

  public static ActivitySetMessageBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.activity_set_message);
  }
}
