/*
 * Exposes the input field, loading indicator and content text of the dialog_base_tips layout as
 * final fields, set once by the subclass constructor. Static inflate overloads without a component
 * fill in DataBindingUtil's default component and delegate to the deprecated variants. Those
 * variants call ViewDataBinding.inflateInternal with the dialog_base_tips layout id, and bind
 * routes an existing view through ViewDataBinding.bind with the same id.
 */
package com.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lib.base.R;
import com.lib.base.widget.BaseTextView;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;

public abstract class DialogBaseTipsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText dialogEtInput;

  @NonNull
  public final MiniLoadingView dialogMlvLoading;

  @NonNull
  public final BaseTextView dialogTvContent;

  /**
   * The argument order is input, loading, content, which is why the subclass passes bindings[3],
   * [1], [2] in that sequence.
   */
  protected DialogBaseTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText dialogEtInput, MiniLoadingView dialogMlvLoading,
      BaseTextView dialogTvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogEtInput = dialogEtInput;
    this.dialogMlvLoading = dialogMlvLoading;
    this.dialogTvContent = dialogTvContent;
  }

  @NonNull
  public static DialogBaseTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBaseTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only informs inflation and the returned view is not added
    // to it.
    return ViewDataBinding.<DialogBaseTipsBinding>inflateInternal(inflater, R.layout.dialog_base_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBaseTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBaseTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching means the returned root sits in no view group.
    return ViewDataBinding.<DialogBaseTipsBinding>inflateInternal(inflater, R.layout.dialog_base_tips, null, false, component);
  }

  public static DialogBaseTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBaseTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from dialog_base_tips.
    return (DialogBaseTipsBinding)bind(component, view, R.layout.dialog_base_tips);
  }
}
