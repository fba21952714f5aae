/*
 * Typed binding for the fragment_device layout with no view fields; inflate uses
 * BaseBinding.inflateLayout, returning a detached root.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class FragmentDeviceBinding extends BaseBinding {
  protected FragmentDeviceBinding(Object component, View root) {
    super(component, root);
  }

  public static FragmentDeviceBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.fragment_device);
  }
}
