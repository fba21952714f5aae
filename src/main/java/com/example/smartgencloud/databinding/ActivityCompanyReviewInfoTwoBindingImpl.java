/*
 * Concrete class for ActivityCompanyReviewInfoTwoBinding that declares nothing and forwards the
 * component and root view to its parent.
 */
package com.example.smartgencloud.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityCompanyReviewInfoTwoBindingImpl extends ActivityCompanyReviewInfoTwoBinding {
  public ActivityCompanyReviewInfoTwoBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
