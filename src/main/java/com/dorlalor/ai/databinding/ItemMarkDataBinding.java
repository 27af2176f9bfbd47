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
import com.dorlalor.lib_db.entity.Mark;

/**
 * Base binding for one row of a scoring standard; it declares the mark variable.
 */
public abstract class ItemMarkDataBinding extends ViewDataBinding {
  @Bindable
  protected Mark mMark;

  protected ItemMarkDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMark(@Nullable Mark mark);

  @Nullable
  public Mark getMark() {
    return mMark;
  }

  @NonNull
  public static ItemMarkDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMarkDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMarkDataBinding>inflateInternal(inflater, R.layout.item_mark_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMarkDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMarkDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root is not attached and its layout_* attributes are not applied.
    return ViewDataBinding.<ItemMarkDataBinding>inflateInternal(inflater, R.layout.item_mark_data, null, false, component);
  }

  public static ItemMarkDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMarkDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a item_mark_data layout for this cast to hold.
    return (ItemMarkDataBinding)bind(component, view, R.layout.item_mark_data);
  }
}
