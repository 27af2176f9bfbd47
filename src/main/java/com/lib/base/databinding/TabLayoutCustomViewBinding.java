/*
 * Exposes the tab title text view of tab_layout_custom_view and holds the TabBean that the
 * subclass binds into it. setBean is abstract: the subclass stores the bean in mBean, marks it
 * dirty and schedules a rebind, and getBean reads mBean back. Inflate and bind overloads supply
 * DataBindingUtil's default component when none is given. They then reach
 * ViewDataBinding.inflateInternal or bind with the tab_layout_custom_view layout id.
 */
package com.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lib.base.R;
import com.lib.base.widget.bean.TabBean;

public abstract class TabLayoutCustomViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tabTvTitle;

  /**
   * The subclass's setBean announces changes to this field with notifyPropertyChanged(BR.bean).
   */
  @Bindable
  protected TabBean mBean;

  protected TabLayoutCustomViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tabTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabTvTitle = tabTvTitle;
  }

  /**
   * Implementations must store the bean in mBean, because getBean reads it from there.
   */
  public abstract void setBean(@Nullable TabBean Bean);

  @Nullable
  public TabBean getBean() {
    // Returns null until setBean has been called.
    return mBean;
  }

  @NonNull
  public static TabLayoutCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabLayoutCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabLayoutCustomViewBinding>inflateInternal(inflater, R.layout.tab_layout_custom_view, root, attachToRoot, component);
  }

  @NonNull
  public static TabLayoutCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabLayoutCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent and receives no layout params from one.
    return ViewDataBinding.<TabLayoutCustomViewBinding>inflateInternal(inflater, R.layout.tab_layout_custom_view, null, false, component);
  }

  public static TabLayoutCustomViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabLayoutCustomViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from tab_layout_custom_view.
    return (TabLayoutCustomViewBinding)bind(component, view, R.layout.tab_layout_custom_view);
  }
}
