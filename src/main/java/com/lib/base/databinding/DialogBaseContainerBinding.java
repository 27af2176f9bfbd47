/*
 * Holds typed references to the title, close icon, content frame and cancel and confirm text views
 * of the dialog_base_container layout, and provides static inflate and bind entry points that
 * return them. Each overload without a component argument passes DataBindingUtil's default
 * component to its deprecated sibling. That sibling hands the dialog_base_container layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. DialogBaseContainerBindingImpl fills
 * the final view fields once through the protected constructor, so callers read them only after
 * inflate or bind returns.
 */
package com.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lib.base.R;
import com.lib.base.widget.BaseTextView;

public abstract class DialogBaseContainerBinding extends ViewDataBinding {
  @NonNull
  public final BaseTextView dialogBtvCancel;

  @NonNull
  public final BaseTextView dialogBtvSure;

  @NonNull
  public final FrameLayout dialogFlContent;

  @NonNull
  public final AppCompatImageView dialogIvClose;

  @NonNull
  public final BaseTextView dialogTvTitle;

  /**
   * The view arguments must arrive in the order cancel, sure, content, close, title, because the
   * subclass casts its bindings array into exactly these positions.
   */
  protected DialogBaseContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTextView dialogBtvCancel, BaseTextView dialogBtvSure, FrameLayout dialogFlContent,
      AppCompatImageView dialogIvClose, BaseTextView dialogTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBtvCancel = dialogBtvCancel;
    this.dialogBtvSure = dialogBtvSure;
    this.dialogFlContent = dialogFlContent;
    this.dialogIvClose = dialogIvClose;
    this.dialogTvTitle = dialogTvTitle;
  }

  @NonNull
  public static DialogBaseContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers that have no binding component get the default one here instead of passing null
    // themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBaseContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what ties the returned object to dialog_base_container.
    return ViewDataBinding.<DialogBaseContainerBinding>inflateInternal(inflater, R.layout.dialog_base_container, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBaseContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBaseContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached from any view group.
    return ViewDataBinding.<DialogBaseContainerBinding>inflateInternal(inflater, R.layout.dialog_base_container, null, false, component);
  }

  public static DialogBaseContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBaseContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that was inflated from dialog_base_container, since binding
    // is resolved by that layout id.
    return (DialogBaseContainerBinding)bind(component, view, R.layout.dialog_base_container);
  }
}
