/*
 * Exposes the loading indicator and tip text view of the dialog_mini_loading layout as typed
 * fields, with static factories that inflate the layout or bind to a view already inflated from
 * it. The parameterless-component overloads fall through to the deprecated ones with
 * DataBindingUtil's default component, and those call ViewDataBinding.inflateInternal or bind with
 * the layout id. The layout declares no bindable variables, so callers drive the views directly
 * through these two fields.
 */
package com.zensatia.service.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zensatia.service.service.R;
import com.zensatia.service.widget.LoadingView;

public abstract class DialogMiniLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView dialogLoadingView;

  @NonNull
  public final AppCompatTextView dialogTvTip;

  /**
   * Both views are assigned once here and never change, so a caller can keep them for the life of
   * the binding.
   */
  protected DialogMiniLoadingBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull LoadingView dialogLoadingView,
      @NonNull AppCompatTextView dialogTvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogLoadingView = dialogLoadingView;
    this.dialogTvTip = dialogTvTip;
  }

  @NonNull
  public static DialogMiniLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMiniLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters for the new view.
    return ViewDataBinding.<DialogMiniLoadingBinding>inflateInternal(inflater, R.layout.dialog_mini_loading, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMiniLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMiniLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root detached and without parent-based layout parameters, which
    // suits content handed straight to a dialog.
    return ViewDataBinding.<DialogMiniLoadingBinding>inflateInternal(inflater, R.layout.dialog_mini_loading, null, false, component);
  }

  public static DialogMiniLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMiniLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, which is a plain ViewDataBinding for the layout id.
    return (DialogMiniLoadingBinding)bind(component, view, R.layout.dialog_mini_loading);
  }
}
