/*
 * Declares the views and the bindable dialog reference for the dialog_abandon_test layout, plus
 * static factories that inflate or bind it. The views are handed in once by a subclass constructor
 * and never change; the dialog is read with getDialog and replaced only through the abstract
 * setDialog. Each overload without a component supplies DataBindingUtil's default one and forwards
 * to the overload that takes it.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalor.ai.R;
import com.dorlalor.ai.util.test.AbandonTestDialog;

public abstract class DialogAbandonTestBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton dialogBtnAbandon;

  @NonNull
  public final AppCompatImageView dialogBtnClose;

  @NonNull
  public final RecyclerView dialogRvAbandon;

  @NonNull
  public final AppCompatTextView dialogTvTitle;

  @Bindable
  protected AbandonTestDialog mDialog;

  /**
   * _localFieldCount is the number of observable slots the subclass will watch, passed straight to
   * ViewDataBinding.
   */
  protected DialogAbandonTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton dialogBtnAbandon, AppCompatImageView dialogBtnClose,
      RecyclerView dialogRvAbandon, AppCompatTextView dialogTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBtnAbandon = dialogBtnAbandon;
    this.dialogBtnClose = dialogBtnClose;
    this.dialogRvAbandon = dialogRvAbandon;
    this.dialogTvTitle = dialogTvTitle;
  }

  public abstract void setDialog(@Nullable AbandonTestDialog Dialog);

  @Nullable
  public AbandonTestDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogAbandonTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAbandonTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library ties to it; with
    // attachToRoot false, root only lends layout parameters.
    return ViewDataBinding.<DialogAbandonTestBinding>inflateInternal(inflater, R.layout.dialog_abandon_test, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAbandonTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAbandonTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAbandonTestBinding>inflateInternal(inflater, R.layout.dialog_abandon_test, null, false, component);
  }

  public static DialogAbandonTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAbandonTestBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from dialog_abandon_test; the library's binding is narrowed to
    // this type.
    return (DialogAbandonTestBinding)bind(component, view, R.layout.dialog_abandon_test);
  }
}
