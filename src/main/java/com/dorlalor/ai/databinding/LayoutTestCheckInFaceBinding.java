/*
 * Gives typed access to the views of layout_test_check_in_face and holds the TestFrgViewModel
 * bound to them. The views include a FrameLayout named preview, two edit fields, several count
 * text views and the start and choose buttons. inflate creates the tree from the layout resource,
 * optionally under a parent, and bind wraps an existing tree. Both go through ViewDataBinding,
 * which returns a concrete subclass that fills the fields. The model is read with getFrgModel and
 * set only through the abstract setFrgModel that the subclass implements.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
import com.xuexiang.xui.widget.button.ButtonView;

public abstract class LayoutTestCheckInFaceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton layoutBtnChooseCheckIn;

  @NonNull
  public final AppCompatImageButton layoutBtnStartTest;

  @NonNull
  public final AppCompatEditText layoutEtBeixin;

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
  public final ButtonView layoutViewBg;

  @NonNull
  public final View layoutViewLine;

  @NonNull
  public final FrameLayout preview;

  /**
   * Null until setFrgModel is called. Marked bindable so the setter can signal a change of the
   * whole model.
   */
  @Bindable
  protected TestFrgViewModel mFrgModel;

  /**
   * The view arguments arrive in the order the fields are declared and are stored once. Because
   * the fields are final, each field refers to the same view for the life of the binding.
   */
  protected LayoutTestCheckInFaceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton layoutBtnChooseCheckIn,
      AppCompatImageButton layoutBtnStartTest, AppCompatEditText layoutEtBeixin,
      AppCompatEditText layoutEtTestCount, AppCompatTextView layoutTvBeixin,
      AppCompatTextView layoutTvBoyCount, AppCompatTextView layoutTvCount,
      AppCompatTextView layoutTvGirlCount, ButtonView layoutViewBg, View layoutViewLine,
      FrameLayout preview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBtnChooseCheckIn = layoutBtnChooseCheckIn;
    this.layoutBtnStartTest = layoutBtnStartTest;
    this.layoutEtBeixin = layoutEtBeixin;
    this.layoutEtTestCount = layoutEtTestCount;
    this.layoutTvBeixin = layoutTvBeixin;
    this.layoutTvBoyCount = layoutTvBoyCount;
    this.layoutTvCount = layoutTvCount;
    this.layoutTvGirlCount = layoutTvGirlCount;
    this.layoutViewBg = layoutViewBg;
    this.layoutViewLine = layoutViewLine;
    this.preview = preview;
  }

  public abstract void setFrgModel(@Nullable TestFrgViewModel frgModel);

  @Nullable
  public TestFrgViewModel getFrgModel() {
    return mFrgModel;
  }

  /**
   * Delegates with the default component from DataBindingUtil. The deprecated overload takes an
   * explicit component instead.
   */
  @NonNull
  public static LayoutTestCheckInFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTestCheckInFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_test_check_in_face. The root supplies layout parameters, and the tree is
    // added to it only when attachToRoot is true.
    return ViewDataBinding.<LayoutTestCheckInFaceBinding>inflateInternal(inflater, R.layout.layout_test_check_in_face, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTestCheckInFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTestCheckInFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no container layout parameters and must be
    // added to a container by the caller.
    return ViewDataBinding.<LayoutTestCheckInFaceBinding>inflateInternal(inflater, R.layout.layout_test_check_in_face, null, false, component);
  }

  public static LayoutTestCheckInFaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTestCheckInFaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a layout_test_check_in_face tree.
    return (LayoutTestCheckInFaceBinding)bind(component, view, R.layout.layout_test_check_in_face);
  }
}
