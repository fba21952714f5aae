/*
 * Typed binding for the fragment_home_two layout with no view fields; inflate goes through
 * BaseBinding.inflateLayout, returning a detached root.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class FragmentHomeTwoBinding extends BaseBinding {
  protected FragmentHomeTwoBinding(Object component, View root) {
    super(component, root);
  }

  public static FragmentHomeTwoBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.fragment_home_two);
  }
}
