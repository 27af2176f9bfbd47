/*
 * Declares the abstract binding for layout_lib_title_bar. It exposes eight views as final non-null
 * fields, namely two AppCompatButtons, four AppCompatTextViews, a ConstraintLayout and a
 * FrameLayout, plus one bindable TitleBarEntry. The static inflate and bind factories pass the
 * layout id to ViewDataBinding, which builds the concrete subclass. That subclass must implement
 * setTitleBarEntry.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;
import com.dorlalor.ai.entity.TitleBarEntry;

public abstract class LayoutLibTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton layoutBtnRight;

  @NonNull
  public final AppCompatTextView layoutBtnRight2;

  @NonNull
  public final AppCompatTextView layoutBtnRight3;

  @NonNull
  public final AppCompatButton layoutBtnRight4;

  @NonNull
  public final ConstraintLayout layoutClContainer;

  @NonNull
  public final FrameLayout layoutFlContainer;

  @NonNull
  public final AppCompatTextView layoutTvBack;

  @NonNull
  public final AppCompatTextView layoutTvTitle;

  /**
   * Only a subclass's setTitleBarEntry can write this field, and getTitleBarEntry returns it
   * unchanged. It is null until set.
   */
  @Bindable
  protected TitleBarEntry mTitleBarEntry;

  /**
   * The views arrive already mapped and cast by the subclass, and this constructor only stores
   * them. _localFieldCount is forwarded to ViewDataBinding.
   */
  protected LayoutLibTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton layoutBtnRight, AppCompatTextView layoutBtnRight2,
      AppCompatTextView layoutBtnRight3, AppCompatButton layoutBtnRight4,
      ConstraintLayout layoutClContainer, FrameLayout layoutFlContainer,
      AppCompatTextView layoutTvBack, AppCompatTextView layoutTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBtnRight = layoutBtnRight;
    this.layoutBtnRight2 = layoutBtnRight2;
    this.layoutBtnRight3 = layoutBtnRight3;
    this.layoutBtnRight4 = layoutBtnRight4;
    this.layoutClContainer = layoutClContainer;
    this.layoutFlContainer = layoutFlContainer;
    this.layoutTvBack = layoutTvBack;
    this.layoutTvTitle = layoutTvTitle;
  }

  /**
   * Declared to accept null, so implementations have to handle a missing entry.
   */
  public abstract void setTitleBarEntry(@Nullable TitleBarEntry titleBarEntry);

  @Nullable
  public TitleBarEntry getTitleBarEntry() {
    return mTitleBarEntry;
  }

  @NonNull
  public static LayoutLibTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so binding adapters resolve the same way
    // as in other bindings.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLibTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root. When attachToRoot is false, root only
    // supplies layout params.
    return ViewDataBinding.<LayoutLibTitleBarBinding>inflateInternal(inflater, R.layout.layout_lib_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLibTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLibTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view is unattached and has no parent layout params.
    return ViewDataBinding.<LayoutLibTitleBarBinding>inflateInternal(inflater, R.layout.layout_lib_title_bar, null, false, component);
  }

  @NonNull
  public static LayoutLibTitleBarBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLibTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from layout_lib_title_bar.
    return (LayoutLibTitleBarBinding)bind(component, view, R.layout.layout_lib_title_bar);
  }
}
