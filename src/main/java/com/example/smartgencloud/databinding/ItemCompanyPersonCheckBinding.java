/*
 * Binds the item_company_person_check layout: inflate hands the inflater and that layout to
 * inflateLayout, and the constructor passes component and root to BaseBinding, holding no views
 * itself.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class ItemCompanyPersonCheckBinding extends BaseBinding {
  protected ItemCompanyPersonCheckBinding(Object component, View root) {
    super(component, root);
  }

  public static ItemCompanyPersonCheckBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.item_company_person_check);
  }
}
