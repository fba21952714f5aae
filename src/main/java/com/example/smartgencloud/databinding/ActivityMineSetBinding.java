/*
 * Typed binding for the activity_mine_set layout with no view fields; inflate goes through
 * BaseBinding.inflateLayout, returning a detached root.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class ActivityMineSetBinding extends BaseBinding {
  protected ActivityMineSetBinding(Object component, View root) {
    super(component, root);
  }

  public static ActivityMineSetBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.activity_mine_set);
  }
}
