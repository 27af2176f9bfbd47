/*
 * Declares the abstract binding for layout_dialog_edit_beixin_tag: two edit texts, three text
 * views, two ButtonViews and three plain views, held as final non-null fields, plus one bindable
 * BeiXinEntry. The static inflate and bind factories pass the layout id to ViewDataBinding, which
 * builds the concrete subclass. That subclass implements setBeixin and writes the entry's values
 * into the views.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;
import com.dorlalor.ai.entity.BeiXinEntry;
import com.xuexiang.xui.widget.button.ButtonView;

public abstract class LayoutDialogEditBeixinTagBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView dialogCommonBtnCancel;

  @NonNull
  public final ButtonView dialogCommonBtnSure;

  @NonNull
  public final View dialogCommonViewLine;

  @NonNull
  public final View dialogCommonViewLine2;

  @NonNull
  public final AppCompatEditText layoutDialogEtBeixin;

  @NonNull
  public final AppCompatEditText layoutDialogEtTag;

  @NonNull
  public final AppCompatTextView layoutDialogTvBeixin;

  @NonNull
  public final AppCompatTextView layoutDialogTvTag;

  @NonNull
  public final AppCompatTextView layoutDialogTvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Only the subclass's setBeixin writes this field. getBeixin returns it as is, and it is null
   * until set.
   */
  @Bindable
  protected BeiXinEntry mBeixin;

  /**
   * The views arrive already mapped and cast by the subclass. _localFieldCount is the number of
   * observable slots, which is 2 in the implementation.
   */
  protected LayoutDialogEditBeixinTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonView dialogCommonBtnCancel, ButtonView dialogCommonBtnSure, View dialogCommonViewLine,
      View dialogCommonViewLine2, AppCompatEditText layoutDialogEtBeixin,
      AppCompatEditText layoutDialogEtTag, AppCompatTextView layoutDialogTvBeixin,
      AppCompatTextView layoutDialogTvTag, AppCompatTextView layoutDialogTvTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCommonBtnCancel = dialogCommonBtnCancel;
    this.dialogCommonBtnSure = dialogCommonBtnSure;
    this.dialogCommonViewLine = dialogCommonViewLine;
    this.dialogCommonViewLine2 = dialogCommonViewLine2;
    this.layoutDialogEtBeixin = layoutDialogEtBeixin;
    this.layoutDialogEtTag = layoutDialogEtTag;
    this.layoutDialogTvBeixin = layoutDialogTvBeixin;
    this.layoutDialogTvTag = layoutDialogTvTag;
    this.layoutDialogTvTitle = layoutDialogTvTitle;
    this.viewLine = viewLine;
  }

  /**
   * A null entry is accepted. On the next bind, both edit texts receive null text.
   */
  public abstract void setBeixin(@Nullable BeiXinEntry beixin);

  @Nullable
  public BeiXinEntry getBeixin() {
    return mBeixin;
  }

  @NonNull
  public static LayoutDialogEditBeixinTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so binding adapters resolve the same way as in
    // other bindings.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDialogEditBeixinTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root. When attachToRoot is false, root only
    // supplies layout params.
    return ViewDataBinding.<LayoutDialogEditBeixinTagBinding>inflateInternal(inflater, R.layout.layout_dialog_edit_beixin_tag, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDialogEditBeixinTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDialogEditBeixinTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view is unattached and has no parent layout params.
    return ViewDataBinding.<LayoutDialogEditBeixinTagBinding>inflateInternal(inflater, R.layout.layout_dialog_edit_beixin_tag, null, false, component);
  }

  @NonNull
  public static LayoutDialogEditBeixinTagBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDialogEditBeixinTagBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to come from layout_dialog_edit_beixin_tag.
    return (LayoutDialogEditBeixinTagBinding)bind(component, view, R.layout.layout_dialog_edit_beixin_tag);
  }
}
