/*
 * Concrete binding class that adds nothing and passes the component and root view straight to
 * ActivityCompanyManageBinding.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityCompanyManageBindingImpl extends ActivityCompanyManageBinding {
  public ActivityCompanyManageBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
