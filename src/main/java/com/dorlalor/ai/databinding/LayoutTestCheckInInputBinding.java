/*
 * Abstract binding type for layout_test_check_in_input. It holds the views of that layout as final
 * fields and keeps a bindable TestFrgViewModel reference. A subclass must implement setFrgModel to
 * store and apply the model. The static inflate and bind factories all pass this layout's id to
 * ViewDataBinding, using the default binding component unless one is given.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;
import com.dorlalor.ai.viewmodel.TestFrgViewModel;
import com.lib.base.widget.ScannerEditText;
import com.xuexiang.xui.widget.button.ButtonView;

public abstract class LayoutTestCheckInInputBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton layoutBtnAddItem;

  @NonNull
  public final AppCompatButton layoutBtnBatchCheckIn;

  @NonNull
  public final AppCompatButton layoutBtnChooseCheckIn;

  @NonNull
  public final AppCompatImageButton layoutBtnStartTest;

  @NonNull
  public final AppCompatEditText layoutEtBeixin;

  @NonNull
  public final ScannerEditText layoutEtStuNum;

  @NonNull
  public final AppCompatEditText layoutEtTestCount;

  @NonNull
  public final AppCompatTextView layoutTvBeixin;

  @NonNull
  public final AppCompatTextView layoutTvBoyCount;

  @NonNull
  public final AppCompatTextView layoutTvCount;

  @NonNull
  public final AppCompatTextView layoutTvGirlCount;

  @NonNull
  public final AppCompatTextView layoutTvStart;

  @NonNull
  public final ButtonView layoutViewBg;

  @NonNull
  public final View layoutViewLine;

  /**
   * Set through the subclass's setFrgModel; getFrgModel returns null until then.
   */
  @Bindable
  protected TestFrgViewModel mFrgModel;

  /**
   * _localFieldCount tells the base class how many observed fields a subclass may register. The
   * views are stored exactly as passed, with no checks.
   */
  protected LayoutTestCheckInInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton layoutBtnAddItem, AppCompatButton layoutBtnBatchCheckIn,
      AppCompatButton layoutBtnChooseCheckIn, AppCompatImageButton layoutBtnStartTest,
      AppCompatEditText layoutEtBeixin, ScannerEditText layoutEtStuNum,
      AppCompatEditText layoutEtTestCount, AppCompatTextView layoutTvBeixin,
      AppCompatTextView layoutTvBoyCount, AppCompatTextView layoutTvCount,
      AppCompatTextView layoutTvGirlCount, AppCompatTextView layoutTvStart,
      ButtonView layoutViewBg, View layoutViewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBtnAddItem = layoutBtnAddItem;
    this.layoutBtnBatchCheckIn = layoutBtnBatchCheckIn;
    this.layoutBtnChooseCheckIn = layoutBtnChooseCheckIn;
    this.layoutBtnStartTest = layoutBtnStartTest;
    this.layoutEtBeixin = layoutEtBeixin;
    this.layoutEtStuNum = layoutEtStuNum;
    this.layoutEtTestCount = layoutEtTestCount;
    this.layoutTvBeixin = layoutTvBeixin;
    this.layoutTvBoyCount = layoutTvBoyCount;
    this.layoutTvCount = layoutTvCount;
    this.layoutTvGirlCount = layoutTvGirlCount;
    this.layoutTvStart = layoutTvStart;
    this.layoutViewBg = layoutViewBg;
    this.layoutViewLine = layoutViewLine;
  }

  public abstract void setFrgModel(@Nullable TestFrgViewModel FrgModel);

  @Nullable
  public TestFrgViewModel getFrgModel() {
    return mFrgModel;
  }

  @NonNull
  public static LayoutTestCheckInInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTestCheckInInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_test_check_in_input and returns the binding the base class creates for it.
    return ViewDataBinding.<LayoutTestCheckInInputBinding>inflateInternal(inflater, R.layout.layout_test_check_in_input, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTestCheckInInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTestCheckInInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout params are not resolved against any container.
    return ViewDataBinding.<LayoutTestCheckInInputBinding>inflateInternal(inflater, R.layout.layout_test_check_in_input, null, false, component);
  }

  public static LayoutTestCheckInInputBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTestCheckInInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_test_check_in_input.
    return (LayoutTestCheckInInputBinding)bind(component, view, R.layout.layout_test_check_in_input);
  }
}
