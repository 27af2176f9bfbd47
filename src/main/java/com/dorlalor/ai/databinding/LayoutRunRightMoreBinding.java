/*
 * Exposes the views of the layout_run_right_more layout as typed fields and holds the RunViewModel
 * that drives them. The static inflate methods build a new view tree from that layout resource,
 * while bind wraps a view tree that already exists. Both paths go through ViewDataBinding, which
 * returns the concrete subclass that fills these fields. The model is read through getRunModel but
 * set only through the subclass's setRunModel, which also schedules the views to be refreshed from
 * it.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.dorlalor.ai.R;
import com.dorlalor.ai.viewmodel.RunViewModel;

public abstract class LayoutRunRightMoreBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton layoutBtnUpload;

  @NonNull
  public final SuperTextView layoutLine1;

  @NonNull
  public final View layoutLine2;

  @NonNull
  public final View layoutLine3;

  @NonNull
  public final View layoutLine4;

  @NonNull
  public final View layoutLine5;

  @NonNull
  public final View layoutLine6;

  @NonNull
  public final View layoutLine7;

  @NonNull
  public final SuperTextView layoutTv1;

  @NonNull
  public final AppCompatTextView layoutTv2;

  @NonNull
  public final AppCompatTextView layoutTv3;

  @NonNull
  public final SuperTextView layoutTv4;

  @NonNull
  public final AppCompatTextView layoutTv5;

  @NonNull
  public final AppCompatTextView layoutTvStatistics;

  /**
   * Marked bindable so the setter can announce a change of the whole model. It stays null until
   * setRunModel is called, and while it is null the subclass leaves the count texts empty and the
   * upload button disabled.
   */
  @Bindable
  protected RunViewModel mRunModel;

  /**
   * The local field count tells the base class how many observable slots to track. The view
   * arguments must arrive already cast and in the same order as the fields they fill.
   */
  protected LayoutRunRightMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton layoutBtnUpload, SuperTextView layoutLine1, View layoutLine2,
      View layoutLine3, View layoutLine4, View layoutLine5, View layoutLine6, View layoutLine7,
      SuperTextView layoutTv1, AppCompatTextView layoutTv2, AppCompatTextView layoutTv3,
      SuperTextView layoutTv4, AppCompatTextView layoutTv5, AppCompatTextView layoutTvStatistics) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBtnUpload = layoutBtnUpload;
    this.layoutLine1 = layoutLine1;
    this.layoutLine2 = layoutLine2;
    this.layoutLine3 = layoutLine3;
    this.layoutLine4 = layoutLine4;
    this.layoutLine5 = layoutLine5;
    this.layoutLine6 = layoutLine6;
    this.layoutLine7 = layoutLine7;
    this.layoutTv1 = layoutTv1;
    this.layoutTv2 = layoutTv2;
    this.layoutTv3 = layoutTv3;
    this.layoutTv4 = layoutTv4;
    this.layoutTv5 = layoutTv5;
    this.layoutTvStatistics = layoutTvStatistics;
  }

  /**
   * The subclass stores the model and marks it dirty, so the next binding pass rereads every value
   * from it.
   */
  public abstract void setRunModel(@Nullable RunViewModel runModel);

  @Nullable
  public RunViewModel getRunModel() {
    return mRunModel;
  }

  /**
   * Delegates with the process-wide default component from DataBindingUtil. The deprecated
   * overload takes an explicit component instead.
   */
  @NonNull
  public static LayoutRunRightMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRunRightMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_run_right_more. The root only supplies layout parameters unless attachToRoot
    // is true, in which case the new tree is also added to it.
    return ViewDataBinding.<LayoutRunRightMoreBinding>inflateInternal(inflater, R.layout.layout_run_right_more, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRunRightMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRunRightMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no container layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<LayoutRunRightMoreBinding>inflateInternal(inflater, R.layout.layout_run_right_more, null, false, component);
  }

  public static LayoutRunRightMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRunRightMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a layout_run_right_more tree.
    return (LayoutRunRightMoreBinding)bind(component, view, R.layout.layout_run_right_more);
  }
}
