/*
 * Concrete LayoutWebViewBinding that narrows the component to DataBindingComponent and adds
 * nothing more.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class LayoutWebViewBindingImpl extends LayoutWebViewBinding {
  public LayoutWebViewBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
