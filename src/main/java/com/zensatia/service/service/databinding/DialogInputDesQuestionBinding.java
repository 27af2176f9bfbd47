/*
 * Holds typed references to the seven views of the dialog_input_des_question layout and offers
 * static factories that either inflate that layout or attach to a view tree already inflated from
 * it. The short inflate and bind overloads pass DataBindingUtil's default component on to the
 * deprecated overloads, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the layout id; the data-binding runtime then builds the concrete subclass for that layout. The
 * view fields are final and set once in the constructor, so a subclass must supply every view
 * before the binding is used.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zensatia.service.service.R;
import com.zensatia.service.widget.EteTextView;

public abstract class DialogInputDesQuestionBinding extends ViewDataBinding {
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
  public final AppCompatTextView dialogTvTitle;

  /**
   * The subclass picks the views out of the mapped layout and passes them in here;
   * _localFieldCount is how many observable fields the base class must track, and the concrete
   * subclass of this dialog passes 0.
   */
  protected DialogInputDesQuestionBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull EteTextView dialogBtnCancel,
      @NonNull EteTextView dialogBtnOk, @NonNull ConstraintLayout dialogCvContainer,
      @NonNull AppCompatEditText dialogEtInput, @NonNull AppCompatImageView dialogIvClose,
      @NonNull NestedScrollView dialogNsContainer, @NonNull AppCompatTextView dialogTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnOk = dialogBtnOk;
    this.dialogCvContainer = dialogCvContainer;
    this.dialogEtInput = dialogEtInput;
    this.dialogIvClose = dialogIvClose;
    this.dialogNsContainer = dialogNsContainer;
    this.dialogTvTitle = dialogTvTitle;
  }

  @NonNull
  public static DialogInputDesQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the app-wide default component, so callers need
    // not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputDesQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding for it; with
    // attachToRoot true the new view is added to root, otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<DialogInputDesQuestionBinding>inflateInternal(inflater, R.layout.dialog_input_des_question, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputDesQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component delegation as above, for callers that have no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputDesQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the inflated root is left detached, and the caller
    // adds it to a dialog or window itself.
    return ViewDataBinding.<DialogInputDesQuestionBinding>inflateInternal(inflater, R.layout.dialog_input_des_question, null, false, component);
  }

  public static DialogInputDesQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputDesQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding for the layout id, so the result is cast to
    // this type.
    return (DialogInputDesQuestionBinding)bind(component, view, R.layout.dialog_input_des_question);
  }
}
