/*
 * Binding for fragment_home_one that resolves five views by id in its constructor and exposes them
 * as final fields, so the fragment reads them directly after inflate.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.example.smartgencloud.R;

public abstract class FragmentHomeOneBinding extends BaseBinding {
  public final TextView tvHomeOneTab;
  public final ImageView ivHomeOneRound;
  public final LinearLayout llHomeOneNumber;
  public final TextView tvHomeOneNumber;
  public final TextView tvHomeOneStatus;

  protected FragmentHomeOneBinding(Object component, View root) {
    super(component, root);
    // findViewById searches the whole tree under root, so each view is found however deeply it
    // sits in the layout, and an id absent from the layout leaves its field null.
    tvHomeOneTab = root.findViewById(R.id.tv_home_one_tab);
    ivHomeOneRound = root.findViewById(R.id.iv_home_one_round);
    llHomeOneNumber = root.findViewById(R.id.ll_home_one_number);
    tvHomeOneNumber = root.findViewById(R.id.tv_home_one_number);
    tvHomeOneStatus = root.findViewById(R.id.tv_home_one_status);
  }

  public static FragmentHomeOneBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.fragment_home_one);
  }
}
