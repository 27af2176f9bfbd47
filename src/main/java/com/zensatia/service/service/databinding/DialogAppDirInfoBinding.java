/*
 * Gives typed access to the views of the dialog_app_dir_info layout and holds one bindable
 * variable, a ChooseUploadDirDialog, which supplies the items and item binding for the directory
 * list. Callers get an instance through the inflate or bind factories. These resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_app_dir_info, and
 * the concrete subclass supplies the views to the constructor. The view fields are final and
 * assigned once, so they stay the same for the life of the binding. Only mChooseDialog changes,
 * and only through setChooseDialog.
 */
package com.zensatia.service.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatia.service.dialog.log.ChooseUploadDirDialog;
import com.zensatia.service.service.R;
import com.zensatia.service.widget.EteTextView;

public abstract class DialogAppDirInfoBinding extends ViewDataBinding {
  @NonNull
  public final EteTextView dialogBtnCancel;

  @NonNull
  public final EteTextView dialogBtnOk;

  @NonNull
  public final ConstraintLayout dialogCvContainer;

  @NonNull
  public final AppCompatEditText dialogEtInput;

  @NonNull
  public final AppCompatImageView dialogIvClose;

  @NonNull
  public final NestedScrollView dialogNsContainer;

  @NonNull
  public final RecyclerView dialogRvDir;

  @NonNull
  public final AppCompatTextView dialogTvTitle;

  /**
   * Written by the subclass's setChooseDialog and read during rebinding. While it is null, the
   * list gets a null item binding and null items.
   */
  @Bindable
  protected ChooseUploadDirDialog mChooseDialog;

  /**
   * _localFieldCount tells the base class how many observable objects this binding may watch; the
   * concrete subclass passes 1 here, for the dialog's item list. Each view argument is stored
   * exactly once.
   */
  protected DialogAppDirInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EteTextView dialogBtnCancel, EteTextView dialogBtnOk, ConstraintLayout dialogCvContainer,
      AppCompatEditText dialogEtInput, AppCompatImageView dialogIvClose,
      NestedScrollView dialogNsContainer, RecyclerView dialogRvDir,
      AppCompatTextView dialogTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnOk = dialogBtnOk;
    this.dialogCvContainer = dialogCvContainer;
    this.dialogEtInput = dialogEtInput;
    this.dialogIvClose = dialogIvClose;
    this.dialogNsContainer = dialogNsContainer;
    this.dialogRvDir = dialogRvDir;
    this.dialogTvTitle = dialogTvTitle;
  }

  /**
   * The implementation stores the dialog, marks the binding dirty, notifies property listeners and
   * schedules a rebind, in that order.
   */
  public abstract void setChooseDialog(@Nullable ChooseUploadDirDialog chooseDialog);

  @Nullable
  public ChooseUploadDirDialog getChooseDialog() {
    return mChooseDialog;
  }

  @NonNull
  public static DialogAppDirInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component. When attachToRoot is false, the inflater
    // uses root only to build layout params for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAppDirInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the component through unchanged to inflateInternal.
    return ViewDataBinding.<DialogAppDirInfoBinding>inflateInternal(inflater, R.layout.dialog_app_dir_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAppDirInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAppDirInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root view is detached
    // and has no layout params from a parent.
    return ViewDataBinding.<DialogAppDirInfoBinding>inflateInternal(inflater, R.layout.dialog_app_dir_info, null, false, component);
  }

  @NonNull
  public static DialogAppDirInfoBinding bind(@NonNull View view) {
    // Binds views that already exist instead of inflating new ones, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppDirInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_app_dir_info, because bind is asked for
    // that layout id.
    return (DialogAppDirInfoBinding)bind(component, view, R.layout.dialog_app_dir_info);
  }
}
