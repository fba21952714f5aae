/*
 * Typed binding for the activity_matter_info layout with no view fields; inflate goes through
 * BaseBinding.inflateLayout, returning a detached root.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class ActivityMatterInfoBinding extends BaseBinding {
  protected ActivityMatterInfoBinding(Object component, View root) {
    super(component, root);
  }

  public static ActivityMatterInfoBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.activity_matter_info);
  }
}
