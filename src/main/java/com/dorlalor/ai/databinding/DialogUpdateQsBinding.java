/*
 * Typed access to the dialog_update_qs layout: a close icon, an update button, two EditSpinner
 * inputs with their labels and a title, plus one bindable UpdateQsDialog variable. The static
 * inflate and bind factories produce the binding. Callers supply a dialog through setDialog, which
 * a concrete subclass implements. The non-deprecated factories fill in DataBindingUtil's default
 * component and delegate to the deprecated ones.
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

import com.dorlalor.ai.R;
import com.dorlalor.ai.util.test.UpdateQsDialog;
import com.xuexiang.xui.widget.spinner.editspinner.EditSpinner;

public abstract class DialogUpdateQsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dialogBtnClose;

  @NonNull
  public final AppCompatButton dialogBtnUpdate;

  /**
   * Editable spinner input that pairs with the dialogTvBoyQs label; dialogEtGirlQs below plays the
   * same role for dialogTvGirlQs.
   */
  @NonNull
  public final EditSpinner dialogEtBoyQs;

  @NonNull
  public final EditSpinner dialogEtGirlQs;

  @NonNull
  public final AppCompatTextView dialogTvBoyQs;

  @NonNull
  public final AppCompatTextView dialogTvGirlQs;

  @NonNull
  public final AppCompatTextView dialogTvTitle;

  /**
   * Bindable property holding the dialog object; it is read back through getDialog and written
   * only by the subclass's setDialog.
   */
  @Bindable
  protected UpdateQsDialog mDialog;

  /**
   * The subclass supplies all seven views in this fixed order along with its count of observed
   * fields.
   */
  protected DialogUpdateQsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView dialogBtnClose, AppCompatButton dialogBtnUpdate, EditSpinner dialogEtBoyQs,
      EditSpinner dialogEtGirlQs, AppCompatTextView dialogTvBoyQs, AppCompatTextView dialogTvGirlQs,
      AppCompatTextView dialogTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBtnClose = dialogBtnClose;
    this.dialogBtnUpdate = dialogBtnUpdate;
    this.dialogEtBoyQs = dialogEtBoyQs;
    this.dialogEtGirlQs = dialogEtGirlQs;
    this.dialogTvBoyQs = dialogTvBoyQs;
    this.dialogTvGirlQs = dialogTvGirlQs;
    this.dialogTvTitle = dialogTvTitle;
  }

  /**
   * Accepts null. Implementations store the value in mDialog so getDialog returns it.
   */
  public abstract void setDialog(@Nullable UpdateQsDialog dialog);

  @Nullable
  public UpdateQsDialog getDialog() {
    // Returns null until setDialog has been called.
    return mDialog;
  }

  @NonNull
  public static DialogUpdateQsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers avoid the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateQsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_update_qs under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<DialogUpdateQsBinding>inflateInternal(inflater, R.layout.dialog_update_qs, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdateQsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateQsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is neither attached nor given parent layout params.
    return ViewDataBinding.<DialogUpdateQsBinding>inflateInternal(inflater, R.layout.dialog_update_qs, null, false, component);
  }

  public static DialogUpdateQsBinding bind(@NonNull View view) {
    // Builds a binding around an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateQsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from the dialog_update_qs layout passed to bind.
    return (DialogUpdateQsBinding)bind(component, view, R.layout.dialog_update_qs);
  }
}
