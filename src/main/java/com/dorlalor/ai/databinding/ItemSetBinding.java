/*
 * Defines the abstract binding for the item_set row layout. It holds three values that the
 * layout's expressions read: the Rule, the OnItemClick handler and the SettingViewModel. Their
 * setters are abstract, so the concrete subclass records each change and schedules a rebind.
 * Static factories either inflate a new row or wrap an existing view, and each one passes
 * R.layout.item_set to the data binding runtime and casts the result to this type.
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
import com.dorlalor.ai.viewmodel.SettingViewModel;
import com.lib.base.interfaces.OnItemClick;

public abstract class ItemSetBinding extends ViewDataBinding {
  @Bindable
  protected Rule mRule;

  @Bindable
  protected OnItemClick mOnItemClick;

  @Bindable
  protected SettingViewModel mSettingVm;

  /**
   * _localFieldCount is the number of observable fields the subclass may register for change
   * callbacks.
   */
  protected ItemSetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRule(@Nullable Rule rule);

  public Rule getRule() {
    return mRule;
  }

  public abstract void setOnItemClick(@Nullable OnItemClick onItemClick);

  public OnItemClick getOnItemClick() {
    return mOnItemClick;
  }

  public abstract void setSettingVm(@Nullable SettingViewModel settingVm);

  public SettingViewModel getSettingVm() {
    return mSettingVm;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated row is added to root.
   */
  @NonNull
  public static ItemSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ItemSetBinding)inflateInternal(inflater, R.layout.item_set, root, attachToRoot, component));
  }

  @NonNull
  public static ItemSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root element's layout params are not
    // resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ((ItemSetBinding)inflateInternal(inflater, R.layout.item_set, null, false, component));
  }

  /**
   * Wraps a view that was already inflated from item_set instead of inflating a new one.
   */
  public static ItemSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSetBinding bind(@NonNull View view, @Nullable Object component) {
    return ((ItemSetBinding)bind(component, view, R.layout.item_set));
  }
}
