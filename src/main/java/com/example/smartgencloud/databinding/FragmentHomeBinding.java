/*
 * Typed binding for the fragment_home layout with no view fields; inflate uses
 * BaseBinding.inflateLayout, returning a detached root.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class FragmentHomeBinding extends BaseBinding {
  protected FragmentHomeBinding(Object component, View root) {
    super(component, root);
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.fragment_home);
  }
}
