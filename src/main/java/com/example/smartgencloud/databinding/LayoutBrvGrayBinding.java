/*
 * Binds the layout_brv_gray layout, exposing its PageRefreshLayout and RecyclerView as final
 * fields; inflate hands the inflater and that layout to inflateLayout.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.PageRefreshLayout;
import com.example.smartgencloud.R;

public abstract class LayoutBrvGrayBinding extends BaseBinding {
  public final PageRefreshLayout brvSmartRefresh;
  public final RecyclerView brvRecyItem;

  protected LayoutBrvGrayBinding(Object component, View root) {
    super(component, root);
    // Found once by id under the root, so callers use these fields rather than searching again.
    brvSmartRefresh = root.findViewById(R.id.brv_smart_refresh);
    brvRecyItem = root.findViewById(R.id.brv_recy_item);
  }

  public static LayoutBrvGrayBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.layout_brv_gray);
  }
}
