/*
 * Public face of the dialog_score_exception layout: a close icon, a save button, a RecyclerView
 * and a title, plus one bindable ScoreExceptionDialog variable. Callers create it with the inflate
 * or bind factories, then hand it a dialog through setDialog, which the concrete subclass
 * implements to schedule a rebind. getDialog returns whatever was last set, so it returns null
 * before the first setDialog call.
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
import com.dorlalor.ai.util.test.ScoreExceptionDialog;

public abstract class DialogScoreExceptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dialogBtnClose;

  @NonNull
  public final AppCompatButton dialogBtnSave;

  @NonNull
  public final RecyclerView dialogRvAbandon;

  @NonNull
  public final AppCompatTextView dialogTvTitle;

  @Bindable
  protected ScoreExceptionDialog mDialog;

  /**
   * The subclass passes views found from the layout and the number of observables it watches.
   */
  protected DialogScoreExceptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView dialogBtnClose, AppCompatButton dialogBtnSave,
      RecyclerView dialogRvAbandon, AppCompatTextView dialogTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBtnClose = dialogBtnClose;
    this.dialogBtnSave = dialogBtnSave;
    this.dialogRvAbandon = dialogRvAbandon;
    this.dialogTvTitle = dialogTvTitle;
  }

  /**
   * Implementations store the dialog and request a rebind so the buttons, list and save state
   * follow the new value; null is allowed.
   */
  public abstract void setDialog(@Nullable ScoreExceptionDialog dialog);

  @Nullable
  public ScoreExceptionDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogScoreExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers can skip the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScoreExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_score_exception, and adds the result to root only when attachToRoot is true.
    return ViewDataBinding.<DialogScoreExceptionBinding>inflateInternal(inflater, R.layout.dialog_score_exception, root, attachToRoot, component);
  }

  @NonNull
  public static DialogScoreExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScoreExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place the returned root view.
    return ViewDataBinding.<DialogScoreExceptionBinding>inflateInternal(inflater, R.layout.dialog_score_exception, null, false, component);
  }

  public static DialogScoreExceptionBinding bind(@NonNull View view) {
    // Creates a binding for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogScoreExceptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_score_exception.
    return (DialogScoreExceptionBinding)bind(component, view, R.layout.dialog_score_exception);
  }
}
