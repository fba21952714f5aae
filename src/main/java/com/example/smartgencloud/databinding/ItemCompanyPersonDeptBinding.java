/*
 * Binds the item_company_person_dept layout: inflate hands the inflater and that layout to
 * inflateLayout, and the constructor passes component and root to BaseBinding, holding no views
 * itself.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class ItemCompanyPersonDeptBinding extends BaseBinding {
  protected ItemCompanyPersonDeptBinding(Object component, View root) {
    super(component, root);
  }

  public static ItemCompanyPersonDeptBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.item_company_person_dept);
  }
}
