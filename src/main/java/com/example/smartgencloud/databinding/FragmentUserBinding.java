/*
 * Binds the fragment_user layout: inflate hands the inflater and that layout to inflateLayout, and
 * the constructor passes component and root to BaseBinding.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class FragmentUserBinding extends BaseBinding {
  protected FragmentUserBinding(Object component, View root) {
    super(component, root);
  }

  public static FragmentUserBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.fragment_user);
  }
}
