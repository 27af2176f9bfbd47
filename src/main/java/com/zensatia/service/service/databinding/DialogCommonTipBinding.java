/*
 * Gives typed access to the views of the dialog_common_tip layout: title and content text, OK and
 * cancel buttons, a close icon, a loading view, and a scroll container. It also holds one bindable
 * CommonDialogEntry. The concrete subclass fills the views' texts and visibility from that entry
 * when it is set. Instances come from the inflate or bind factories, which resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_common_tip. The view fields are
 * final, so only the entry changes after construction.
 */
package com.zensatia.service.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zensatia.service.entry.dialog.CommonDialogEntry;
import com.zensatia.service.service.R;
import com.zensatia.service.widget.EteTextView;
import com.zensatia.service.widget.LoadingView;

public abstract class DialogCommonTipBinding extends ViewDataBinding {
  @NonNull
  public final EteTextView dialogBtnCancel;

  @NonNull
  public final EteTextView dialogBtnOk;

  @NonNull
  public final ConstraintLayout dialogCvContainer;

  @NonNull
  public final AppCompatImageView dialogIvClose;

  @NonNull
  public final LoadingView dialogLvLoading;

  @NonNull
  public final NestedScrollView dialogNsContainer;

  @NonNull
  public final AppCompatTextView dialogTvContent;

  @NonNull
  public final AppCompatTextView dialogTvTitle;

  /**
   * Written by the subclass's setMEntry. It supplies the title, the content, the two button labels
   * and four show flags; while it is null, the bound views get empty text and are hidden.
   */
  @Bindable
  protected CommonDialogEntry mMEntry;

  /**
   * Stores each view once. _localFieldCount is how many observable objects the base class may
   * watch.
   */
  protected DialogCommonTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EteTextView dialogBtnCancel, EteTextView dialogBtnOk, ConstraintLayout dialogCvContainer,
      AppCompatImageView dialogIvClose, LoadingView dialogLvLoading,
      NestedScrollView dialogNsContainer, AppCompatTextView dialogTvContent,
      AppCompatTextView dialogTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnOk = dialogBtnOk;
    this.dialogCvContainer = dialogCvContainer;
    this.dialogIvClose = dialogIvClose;
    this.dialogLvLoading = dialogLvLoading;
    this.dialogNsContainer = dialogNsContainer;
    this.dialogTvContent = dialogTvContent;
    this.dialogTvTitle = dialogTvTitle;
  }

  /**
   * The implementation stores the entry, marks it dirty and schedules a rebind. Changing fields
   * inside the same entry is not picked up until this method or invalidateAll runs again.
   */
  public abstract void setMEntry(@Nullable CommonDialogEntry mEntry);

  @Nullable
  public CommonDialogEntry getMEntry() {
    return mMEntry;
  }

  @NonNull
  public static DialogCommonTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the component through unchanged to inflateInternal.
    return ViewDataBinding.<DialogCommonTipBinding>inflateInternal(inflater, R.layout.dialog_common_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view.
    return ViewDataBinding.<DialogCommonTipBinding>inflateInternal(inflater, R.layout.dialog_common_tip, null, false, component);
  }

  @NonNull
  public static DialogCommonTipBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_common_tip, the layout id passed to bind.
    return (DialogCommonTipBinding)bind(component, view, R.layout.dialog_common_tip);
  }
}
