package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class LayoutWebViewBinding extends BaseBinding {
  protected LayoutWebViewBinding(Object component, View root) {
    super(component, root);
  }

  public static LayoutWebViewBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.layout_web_view);
  }
}
