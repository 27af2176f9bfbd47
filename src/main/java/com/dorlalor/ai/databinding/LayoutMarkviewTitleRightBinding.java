/*
 * Declares the typed handle for layout_markview_title_right: a MaterialSpinner, a SwitchCompat and
 * a text view, plus a MarkViewModel variable. The static inflate and bind factories delegate to
 * ViewDataBinding's inflateInternal and bind with that layout id, and the overloads without a
 * component use DataBindingUtil's default component. A subclass supplies setMarkVm, which is what
 * fills mMarkVm.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;
import com.dorlalor.ai.viewmodel.MarkViewModel;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;

public abstract class LayoutMarkviewTitleRightBinding extends ViewDataBinding {
  @NonNull
  public final MaterialSpinner layoutMarkSpinner;

  @NonNull
  public final SwitchCompat layoutMarkSwitch;

  @NonNull
  public final AppCompatTextView layoutMarkTv;

  /**
   * Read through getMarkVm and assigned only by a subclass's setMarkVm. The value is null until
   * that is called.
   */
  @Bindable
  protected MarkViewModel mMarkVm;

  /**
   * The three views are passed in by the subclass after the layout is mapped, and _localFieldCount
   * is forwarded to ViewDataBinding unchanged.
   */
  protected LayoutMarkviewTitleRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialSpinner layoutMarkSpinner, SwitchCompat layoutMarkSwitch,
      AppCompatTextView layoutMarkTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMarkSpinner = layoutMarkSpinner;
    this.layoutMarkSwitch = layoutMarkSwitch;
    this.layoutMarkTv = layoutMarkTv;
  }

  public abstract void setMarkVm(@Nullable MarkViewModel markVm);

  @Nullable
  public MarkViewModel getMarkVm() {
    return mMarkVm;
  }

  @NonNull
  public static LayoutMarkviewTitleRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot as true adds the inflated layout to root. With false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMarkviewTitleRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMarkviewTitleRightBinding>inflateInternal(inflater, R.layout.layout_markview_title_right, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMarkviewTitleRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMarkviewTitleRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<LayoutMarkviewTitleRightBinding>inflateInternal(inflater, R.layout.layout_markview_title_right, null, false, component);
  }

  public static LayoutMarkviewTitleRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMarkviewTitleRightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_markview_title_right.
    return (LayoutMarkviewTitleRightBinding)bind(component, view, R.layout.layout_markview_title_right);
  }
}
