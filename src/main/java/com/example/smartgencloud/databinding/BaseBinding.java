/*
 * Shared base for the per-layout binding classes: subclasses pass their root up, and their static
 * inflate methods call inflateLayout with their own layout id.
 */
package com.example.smartgencloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * What every binding of this app shares. Its layouts bind no variables and observe nothing, so there
 * is nothing to execute; a binding holds the views its screen uses (looked up by id) and is made by
 * DataBindingUtil through the app's DataBinderMapperImpl, which checks the root's layout tag.
 */
public abstract class BaseBinding extends ViewDataBinding {
  protected BaseBinding(Object component, View root) {
    super(component, root, 0);
    // Tags the root so DataBindingUtil.getBinding(root) can return this binding later.
    setRootTag(root);
  }

  @SuppressWarnings("TypeParameterUnusedInFormals")
  protected static <T extends ViewDataBinding> T inflateLayout(LayoutInflater inflater, int layoutId) {
    return DataBindingUtil.inflate(inflater, layoutId, null, false);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
