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
import com.lib.base.entry.Student;
import com.lib.base.interfaces.OnItemClick;

/**
 * Base binding for one checked-in student on the check-in screen. It declares the item student
 * and the itemClick handler a tap on the row calls.
 */
public abstract class ItemInputHomeBinding extends ViewDataBinding {
  @Bindable
  protected Student mItem;

  @Bindable
  protected OnItemClick mItemClick;

  protected ItemInputHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Student item);

  @Nullable
  public Student getItem() {
    return mItem;
  }

  public abstract void setItemClick(@Nullable OnItemClick itemClick);

  @Nullable
  public OnItemClick getItemClick() {
    return mItemClick;
  }

  @NonNull
  public static ItemInputHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInputHomeBinding>inflateInternal(inflater, R.layout.item_input_home, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root is not attached and its layout_* attributes are not applied.
    return ViewDataBinding.<ItemInputHomeBinding>inflateInternal(inflater, R.layout.item_input_home, null, false, component);
  }

  public static ItemInputHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInputHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a item_input_home layout for this cast to hold.
    return (ItemInputHomeBinding)bind(component, view, R.layout.item_input_home);
  }
}
