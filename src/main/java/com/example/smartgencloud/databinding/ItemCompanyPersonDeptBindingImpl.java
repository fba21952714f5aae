/*
 * Concrete ItemCompanyPersonDeptBinding that narrows the component to DataBindingComponent and
 * passes both arguments up unchanged.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemCompanyPersonDeptBindingImpl extends ItemCompanyPersonDeptBinding {
  public ItemCompanyPersonDeptBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
