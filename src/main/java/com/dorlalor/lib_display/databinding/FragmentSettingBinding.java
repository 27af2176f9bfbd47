/*
 * Declares the binding for the fragment_setting layout: the top bar view, the setModel variable
 * and the static ways to obtain an instance. inflate creates the views and the binding together,
 * while bind wraps a root that is already inflated. The overloads without a component pass
 * DataBindingUtil's default component. The concrete subclass supplies setSetModel and the view
 * updates.
 */
package com.dorlalor.lib_display.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.lib_display.R;
import com.dorlalor.lib_display.viewmodel.ScreenSetViewModel;

/**
 * Base binding for the big-screen settings page: the top bar and the setModel variable.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlTop;

  @Bindable
  protected ScreenSetViewModel mSetModel;

  /**
   * _localFieldCount is the number of observables the subclass registers; rlTop comes from the
   * subclass's mapped views.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTop = rlTop;
  }

  public abstract void setSetModel(@Nullable ScreenSetViewModel setModel);

  @Nullable
  public ScreenSetViewModel getSetModel() {
    return mSetModel;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root and the binding is still
    // returned.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root is not attached and its layout_* attributes are not applied.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_setting layout for this cast to hold.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
