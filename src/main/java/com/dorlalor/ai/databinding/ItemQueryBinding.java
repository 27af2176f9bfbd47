/*
 * Declares the binding for the R.layout.item_query row: three nullable bindable variables (a
 * QueryItem, an OnItemClick handler and a QueryViewModel) with getters and abstract setters, plus
 * static factories that inflate or attach the layout. Callers get an instance from inflate or bind
 * and then pass data in through the setters. The concrete subclass's setters mark what changed and
 * schedule a rebind, while the getters here just return the stored fields.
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
import com.dorlalor.ai.entity.QueryItem;
import com.dorlalor.ai.viewmodel.QueryViewModel;
import com.lib.base.interfaces.OnItemClick;

public abstract class ItemQueryBinding extends ViewDataBinding {
  @Bindable
  protected QueryItem mQueryItem;

  @Bindable
  protected OnItemClick mOnitem;

  @Bindable
  protected QueryViewModel mQueryModel;

  protected ItemQueryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value, set a dirty bit and request a rebind; the getters below only
   * return the stored field.
   */
  public abstract void setQueryItem(@Nullable QueryItem queryItem);

  public abstract void setOnitem(@Nullable OnItemClick onitem);

  public abstract void setQueryModel(@Nullable QueryViewModel queryModel);

  @Nullable
  public QueryItem getQueryItem() {
    return mQueryItem;
  }

  @Nullable
  public OnItemClick getOnitem() {
    return mOnitem;
  }

  @Nullable
  public QueryViewModel getQueryModel() {
    return mQueryModel;
  }

  @NonNull
  public static ItemQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default DataBindingComponent so callers need not supply one; attachToRoot
    // true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQueryBinding>inflateInternal(inflater, R.layout.item_query, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller decides where the root view goes.
    return ViewDataBinding.<ItemQueryBinding>inflateInternal(inflater, R.layout.item_query, null, false, component);
  }

  public static ItemQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQueryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_query layout; the binding is looked up or
    // created for that layout id.
    return (ItemQueryBinding)bind(component, view, R.layout.item_query);
  }
}
