/*
 * Gives typed access to the views of the dialog_check_version layout: a progress button, a close
 * icon, a loading view, and content and title text. It declares no bindable variables, so callers
 * set these views directly through the fields. The inflate and bind factories resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_check_version, and the concrete
 * subclass supplies the views.
 */
package com.zensatia.service.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zensatia.service.service.R;
import com.zensatia.service.widget.LoadingView;
import com.zensatia.service.widget.ProgressButton;

public abstract class DialogCheckVersionBinding extends ViewDataBinding {
  @NonNull
  public final ProgressButton dialogBtnProgress;

  @NonNull
  public final AppCompatImageView dialogIvClose;

  @NonNull
  public final LoadingView dialogLoadingView;

  @NonNull
  public final AppCompatTextView dialogTvContent;

  @NonNull
  public final AppCompatTextView dialogTvTitle;

  /**
   * _localFieldCount is the number of observable objects the base class may watch. Each view is
   * stored once in a final field.
   */
  protected DialogCheckVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressButton dialogBtnProgress, AppCompatImageView dialogIvClose,
      LoadingView dialogLoadingView, AppCompatTextView dialogTvContent,
      AppCompatTextView dialogTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBtnProgress = dialogBtnProgress;
    this.dialogIvClose = dialogIvClose;
    this.dialogLoadingView = dialogLoadingView;
    this.dialogTvContent = dialogTvContent;
    this.dialogTvTitle = dialogTvTitle;
  }

  @NonNull
  public static DialogCheckVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. Without attachToRoot, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the component through unchanged to inflateInternal.
    return ViewDataBinding.<DialogCheckVersionBinding>inflateInternal(inflater, R.layout.dialog_check_version, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCheckVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by way of the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root without parent layout params.
    return ViewDataBinding.<DialogCheckVersionBinding>inflateInternal(inflater, R.layout.dialog_check_version, null, false, component);
  }

  @NonNull
  public static DialogCheckVersionBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCheckVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from dialog_check_version, the layout id passed to bind.
    return (DialogCheckVersionBinding)bind(component, view, R.layout.dialog_check_version);
  }
}
