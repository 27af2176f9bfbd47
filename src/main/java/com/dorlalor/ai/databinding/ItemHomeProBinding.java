package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;
import com.dorlalor.lib_db.entity.Project;
import com.lib.base.interfaces.OnItemClick;

/**
 * Base binding for one project tile of the home grid. It declares the homeMenu project and the
 * onitem click handler.
 */
public abstract class ItemHomeProBinding extends ViewDataBinding {
  @Bindable
  protected Project mHomeMenu;

  @Bindable
  protected OnItemClick mOnitem;

  protected ItemHomeProBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHomeMenu(@Nullable Project homeMenu);

  @Nullable
  public Project getHomeMenu() {
    return mHomeMenu;
  }

  public abstract void setOnitem(@Nullable OnItemClick onitem);

  @Nullable
  public OnItemClick getOnitem() {
    return mOnitem;
  }

  @NonNull
  public static ItemHomeProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeProBinding>inflateInternal(inflater, R.layout.item_home_pro, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeProBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root is not attached and its layout_* attributes are not applied.
    return ViewDataBinding.<ItemHomeProBinding>inflateInternal(inflater, R.layout.item_home_pro, null, false, component);
  }

  public static ItemHomeProBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeProBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a item_home_pro layout for this cast to hold.
    return (ItemHomeProBinding)bind(component, view, R.layout.item_home_pro);
  }
}
