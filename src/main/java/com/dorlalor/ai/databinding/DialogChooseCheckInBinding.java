/*
 * Declares the typed binding for the choose-check-in dialog layout: sixteen view references and
 * one bindable ChooseCheckInDialog variable. Subclasses look up the views and pass them to the
 * constructor, and implement setChooseDialog to store the variable and schedule a rebind. The
 * static inflate and bind methods produce instances through ViewDataBinding, either inflating
 * R.layout.dialog_choose_check_in or wrapping an already inflated view. The overloads without a
 * component pass DataBindingUtil's default component.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatia.service.widget.LoadingView;
import com.dorlalor.ai.R;
import com.dorlalor.ai.util.test.ChooseCheckInDialog;
import com.xuexiang.xui.widget.button.ButtonView;

/**
 * Callers reach the dialog's views through these final fields instead of looking them up by id.
 */
public abstract class DialogChooseCheckInBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton dialogBtnAllSelect;

  @NonNull
  public final ButtonView dialogBtnBg;

  @NonNull
  public final AppCompatImageButton dialogBtnClose;

  @NonNull
  public final AppCompatButton dialogBtnFresh;

  @NonNull
  public final AppCompatButton dialogBtnSure;

  @NonNull
  public final LoadingView dialogLoading;

  @NonNull
  public final RecyclerView dialogLvClazz;

  @NonNull
  public final RecyclerView dialogLvGrade;

  @NonNull
  public final RecyclerView dialogLvName;

  @NonNull
  public final RecyclerView dialogLvSchool;

  @NonNull
  public final AppCompatTextView dialogTvChooseCheckIn;

  @NonNull
  public final AppCompatTextView dialogTvChooseNum;

  @NonNull
  public final AppCompatTextView dialogTvTestInfo;

  @NonNull
  public final View dialogView1;

  @NonNull
  public final View dialogView2;

  @NonNull
  public final View dialogView3;

  /**
   * Holds the bound dialog. It is written only by the subclass's setChooseDialog and read back by
   * getChooseDialog.
   */
  @Bindable
  protected ChooseCheckInDialog mChooseDialog;

  /**
   * The views arrive already looked up. _localFieldCount is the number of observable slots the
   * subclass tracks, passed straight to ViewDataBinding.
   */
  protected DialogChooseCheckInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton dialogBtnAllSelect, ButtonView dialogBtnBg,
      AppCompatImageButton dialogBtnClose, AppCompatButton dialogBtnFresh, AppCompatButton dialogBtnSure,
      LoadingView dialogLoading, RecyclerView dialogLvClazz, RecyclerView dialogLvGrade,
      RecyclerView dialogLvName, RecyclerView dialogLvSchool, AppCompatTextView dialogTvChooseCheckIn,
      AppCompatTextView dialogTvChooseNum, AppCompatTextView dialogTvTestInfo, View dialogView1,
      View dialogView2, View dialogView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBtnAllSelect = dialogBtnAllSelect;
    this.dialogBtnBg = dialogBtnBg;
    this.dialogBtnClose = dialogBtnClose;
    this.dialogBtnFresh = dialogBtnFresh;
    this.dialogBtnSure = dialogBtnSure;
    this.dialogLoading = dialogLoading;
    this.dialogLvClazz = dialogLvClazz;
    this.dialogLvGrade = dialogLvGrade;
    this.dialogLvName = dialogLvName;
    this.dialogLvSchool = dialogLvSchool;
    this.dialogTvChooseCheckIn = dialogTvChooseCheckIn;
    this.dialogTvChooseNum = dialogTvChooseNum;
    this.dialogTvTestInfo = dialogTvTestInfo;
    this.dialogView1 = dialogView1;
    this.dialogView2 = dialogView2;
    this.dialogView3 = dialogView3;
  }

  /**
   * An implementation is expected to store the value in mChooseDialog and request a rebind, so
   * layout expressions using it refresh.
   */
  public abstract void setChooseDialog(@Nullable ChooseCheckInDialog chooseDialog);

  @Nullable
  public ChooseCheckInDialog getChooseDialog() {
    return mChooseDialog;
  }

  @NonNull
  public static DialogChooseCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so custom adapters set through DataBindingUtil
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogChooseCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout under root, attaching it when attachToRoot is true, and returns the
    // binding tied to the new views.
    return ViewDataBinding.<DialogChooseCheckInBinding>inflateInternal(inflater, R.layout.dialog_choose_check_in, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChooseCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogChooseCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so layout parameters of an eventual parent are
    // not applied here.
    return ViewDataBinding.<DialogChooseCheckInBinding>inflateInternal(inflater, R.layout.dialog_choose_check_in, null, false, component);
  }

  @NonNull
  public static DialogChooseCheckInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogChooseCheckInBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the layout id lets ViewDataBinding choose
    // the matching binding class.
    return (DialogChooseCheckInBinding)bind(component, view, R.layout.dialog_choose_check_in);
  }
}
