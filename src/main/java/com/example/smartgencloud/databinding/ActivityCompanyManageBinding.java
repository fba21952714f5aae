/*
 * Binding base for activity_company_manage. inflateBinding calls its static inflate reflectively,
 * and inflate hands that layout id to BaseBinding.inflateLayout.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class ActivityCompanyManageBinding extends BaseBinding {
  protected ActivityCompanyManageBinding(Object component, View root) {
    super(component, root);
  }

  public static ActivityCompanyManageBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.activity_company_manage);
  }
}
