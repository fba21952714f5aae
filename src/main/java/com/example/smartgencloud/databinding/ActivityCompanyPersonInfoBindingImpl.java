/*
 * Concrete class for ActivityCompanyPersonInfoBinding; it declares nothing and forwards the
 * component and root view unchanged.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityCompanyPersonInfoBindingImpl extends ActivityCompanyPersonInfoBinding {
  public ActivityCompanyPersonInfoBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
