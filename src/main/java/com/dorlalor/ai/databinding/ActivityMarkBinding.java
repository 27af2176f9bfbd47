/*
 * Declares the views and two bindable variables of the activity_mark layout, together with static
 * factories that inflate or attach that layout. Every inflate and bind overload ends in a library
 * call with R.layout.activity_mark. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). setTitleEntry and setMarkModel are abstract, so a
 * subclass supplies them; the getters only return the protected fields.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;
import com.dorlalor.ai.entity.TitleBarEntry;
import com.dorlalor.ai.viewmodel.MarkViewModel;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;

public abstract class ActivityMarkBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView actMarkBtnClear;

  @NonNull
  public final ButtonView actMarkBtnDownloadMark;

  @NonNull
  public final ButtonView actMarkBtnImport;

  @NonNull
  public final View actMarkDataHeart;

  @NonNull
  public final MaterialSpinner actMarkSpinnerGrade;

  @NonNull
  public final MaterialSpinner actMarkSpinnerProject;

  @NonNull
  public final MaterialSpinner actMarkSpinnerSex;

  /**
   * Holds the binding of the title bar layout rather than a plain view.
   */
  @NonNull
  public final LayoutLibTitleBarBinding libTitleBar;

  @Bindable
  protected TitleBarEntry mTitleEntry;

  @Bindable
  protected MarkViewModel mMarkModel;

  protected ActivityMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonView actMarkBtnClear, ButtonView actMarkBtnDownloadMark, ButtonView actMarkBtnImport,
      View actMarkDataHeart, MaterialSpinner actMarkSpinnerGrade,
      MaterialSpinner actMarkSpinnerProject, MaterialSpinner actMarkSpinnerSex,
      LayoutLibTitleBarBinding libTitleBar) {
    // _localFieldCount passes straight through to the base class; the eight views come in already
    // located and are only stored here.
    super(_bindingComponent, _root, _localFieldCount);
    this.actMarkBtnClear = actMarkBtnClear;
    this.actMarkBtnDownloadMark = actMarkBtnDownloadMark;
    this.actMarkBtnImport = actMarkBtnImport;
    this.actMarkDataHeart = actMarkDataHeart;
    this.actMarkSpinnerGrade = actMarkSpinnerGrade;
    this.actMarkSpinnerProject = actMarkSpinnerProject;
    this.actMarkSpinnerSex = actMarkSpinnerSex;
    this.libTitleBar = libTitleBar;
  }

  public abstract void setTitleEntry(@Nullable TitleBarEntry titleEntry);

  @Nullable
  public TitleBarEntry getTitleEntry() {
    return mTitleEntry;
  }

  public abstract void setMarkModel(@Nullable MarkViewModel markModel);

  @Nullable
  public MarkViewModel getMarkModel() {
    return mMarkModel;
  }

  @NonNull
  public static ActivityMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the deprecated overload below lets a caller pass its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMarkBinding>inflateInternal(inflater, R.layout.activity_mark, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new hierarchy is returned without being
    // attached to anything.
    return ViewDataBinding.<ActivityMarkBinding>inflateInternal(inflater, R.layout.activity_mark, null, false, component);
  }

  public static ActivityMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view hierarchy that was already inflated from activity_mark instead of inflating a
    // new one.
    return (ActivityMarkBinding)bind(component, view, R.layout.activity_mark);
  }
}
