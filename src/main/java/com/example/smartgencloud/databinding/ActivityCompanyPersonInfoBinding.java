/*
 * Typed binding for the activity_company_person_info layout that exposes no views; inflate builds
 * it through BaseBinding.inflateLayout, so the root comes back unattached.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class ActivityCompanyPersonInfoBinding extends BaseBinding {
  protected ActivityCompanyPersonInfoBinding(Object component, View root) {
    super(component, root);
  }

  public static ActivityCompanyPersonInfoBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.activity_company_person_info);
  }
}
