/*
 * Abstract binding for the item_set_small layout that holds one Rule and offers static factories
 * to inflate the layout or attach to an existing view. Every inflate overload ends in
 * inflateInternal with R.layout.item_set_small, and every bind overload ends in the base bind with
 * that layout. The overloads without a component argument fill in DataBindingUtil's default
 * component.
 */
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
import com.dorlalor.ai.bean.Rule;

public abstract class ItemSetSmallBinding extends ViewDataBinding {
  /**
   * Written only by setRule in the subclass; getRule returns it as stored, so it is null until a
   * rule is bound.
   */
  @Bindable
  protected Rule mRule;

  protected ItemSetSmallBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Storing mRule alone updates no view, so implementations also mark the rule dirty and request a
   * rebind.
   */
  public abstract void setRule(@Nullable Rule rule);

  @Nullable
  public Rule getRule() {
    return mRule;
  }

  @NonNull
  public static ItemSetSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSetSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSetSmallBinding>inflateInternal(inflater, R.layout.item_set_small, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSetSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSetSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root view unattached, so the caller must
    // add it to a container.
    return ViewDataBinding.<ItemSetSmallBinding>inflateInternal(inflater, R.layout.item_set_small, null, false, component);
  }

  public static ItemSetSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSetSmallBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSetSmallBinding)bind(component, view, R.layout.item_set_small);
  }
}
