/*
 * Typed binding for the activity_company_review_info_two layout with no view fields; inflate
 * delegates to BaseBinding.inflateLayout, returning a root with no parent.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.example.smartgencloud.R;

public abstract class ActivityCompanyReviewInfoTwoBinding extends BaseBinding {
  protected ActivityCompanyReviewInfoTwoBinding(Object component, View root) {
    super(component, root);
  }

  public static ActivityCompanyReviewInfoTwoBinding inflate(LayoutInflater inflater) {
    return inflateLayout(inflater, R.layout.activity_company_review_info_two);
  }
}
