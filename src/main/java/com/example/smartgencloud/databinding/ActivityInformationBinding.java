/*
 * Typed binding for the activity_information layout with no view fields; inflate goes through
 * BaseBinding.inflateLayout, returning a detached root.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class ActivityInformationBinding extends BaseBinding {
  protected ActivityInformationBinding(Object component, View root) {
    super(component, root);
  }

  public static ActivityInformationBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.activity_information);
  }
}
