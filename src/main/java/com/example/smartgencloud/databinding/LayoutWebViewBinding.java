/*
 * Binds the layout_web_view layout and keeps its WebView, which the constructor finds by id under
 * the root once; inflate hands the inflater and that layout to inflateLayout.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import com.example.smartgencloud.R;

public abstract class LayoutWebViewBinding extends BaseBinding {
  public final WebView webView;

  protected LayoutWebViewBinding(Object component, View root) {
    super(component, root);
    webView = root.findViewById(R.id.web_view);
  }

  public static LayoutWebViewBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.layout_web_view);
  }
}
