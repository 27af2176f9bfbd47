/*
 * Declares the binding type for the abandon-test dialog layout. It exposes the abandon and close
 * buttons, the list and the title text, plus an AbandonTestDialog2 variable for layout
 * expressions. Subclasses pass the located views into the constructor and implement setDialog. The
 * static inflate and bind helpers create or attach a binding for R.layout.dialog_abandon_test2,
 * using the default component when none is given.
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
import com.dorlalor.ai.util.test.AbandonTestDialog2;

public abstract class DialogAbandonTest2Binding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor from the views the subclass located,
   * so they keep pointing at the same views for the binding's life.
   */
  @NonNull
  public final AppCompatButton dialogBtnAbandon;

  @NonNull
  public final AppCompatImageView dialogBtnClose;

  @NonNull
  public final RecyclerView dialogRvAbandon;

  @NonNull
  public final AppCompatTextView dialogTvTitle;

  /**
   * Holds the dialog given to setDialog; getDialog returns it, or null before any set.
   */
  @Bindable
  protected AbandonTestDialog2 mDialog;

  protected DialogAbandonTest2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton dialogBtnAbandon, AppCompatImageView dialogBtnClose,
      RecyclerView dialogRvAbandon, AppCompatTextView dialogTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBtnAbandon = dialogBtnAbandon;
    this.dialogBtnClose = dialogBtnClose;
    this.dialogRvAbandon = dialogRvAbandon;
    this.dialogTvTitle = dialogTvTitle;
  }

  public abstract void setDialog(@Nullable AbandonTestDialog2 dialog);

  @Nullable
  public AbandonTestDialog2 getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogAbandonTest2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Each overload ends in inflateInternal with the dialog layout id; attachToRoot decides
    // whether the new root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAbandonTest2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAbandonTest2Binding>inflateInternal(inflater, R.layout.dialog_abandon_test2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAbandonTest2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAbandonTest2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach the returned root view itself.
    return ViewDataBinding.<DialogAbandonTest2Binding>inflateInternal(inflater, R.layout.dialog_abandon_test2, null, false, component);
  }

  public static DialogAbandonTest2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAbandonTest2Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for the view, so the view must come from
    // dialog_abandon_test2.
    return (DialogAbandonTest2Binding)bind(component, view, R.layout.dialog_abandon_test2);
  }
}
