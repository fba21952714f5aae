/*
 * Binds the layout_matter layout: inflate hands the inflater and that layout to inflateLayout, and
 * the constructor passes component and root to BaseBinding.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class LayoutMatterBinding extends BaseBinding {
  protected LayoutMatterBinding(Object component, View root) {
    super(component, root);
  }

  public static LayoutMatterBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.layout_matter);
  }
}
