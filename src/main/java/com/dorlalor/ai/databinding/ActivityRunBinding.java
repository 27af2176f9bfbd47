/*
 * Base binding type for the run screen layout. It exposes that layout's views as public final
 * fields and holds the run view model variable. Its static inflate and bind methods all end in the
 * shared ViewDataBinding helpers with R.layout.activity_run, so they produce a concrete instance
 * for that layout. The setter that stores the model is left to a subclass.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.dorlalor.ai.R;
import com.dorlalor.ai.viewmodel.RunViewModel;
import com.lib.base.widget.EteTabLayout;
import com.xuexiang.xui.widget.popupwindow.status.StatusView;

public abstract class ActivityRunBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout actRunFlContainer;

  @NonNull
  public final StatusView actRunStatus;

  @NonNull
  public final AppCompatImageView layoutEventIvMove;

  @NonNull
  public final ConstraintLayout rlTop;

  @NonNull
  public final DrawerLayout runActDrawerLayout;

  @NonNull
  public final AppCompatTextView runActTvBack;

  @NonNull
  public final EteTabLayout tablayout;

  @NonNull
  public final ViewPager viewpage;

  /**
   * Holds the model. Only a subclass's setRunModel assigns it, and getRunModel returns it as
   * stored, null included.
   */
  @Bindable
  protected RunViewModel mRunModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it is passed to
   * ViewDataBinding along with the component and root.
   */
  protected ActivityRunBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout actRunFlContainer, StatusView actRunStatus, AppCompatImageView layoutEventIvMove,
      ConstraintLayout rlTop, DrawerLayout runActDrawerLayout, AppCompatTextView runActTvBack,
      EteTabLayout tablayout, ViewPager viewpage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actRunFlContainer = actRunFlContainer;
    this.actRunStatus = actRunStatus;
    this.layoutEventIvMove = layoutEventIvMove;
    this.rlTop = rlTop;
    this.runActDrawerLayout = runActDrawerLayout;
    this.runActTvBack = runActTvBack;
    this.tablayout = tablayout;
    this.viewpage = viewpage;
  }

  public abstract void setRunModel(@Nullable RunViewModel runModel);

  @Nullable
  public RunViewModel getRunModel() {
    return mRunModel;
  }

  /**
   * Inflates with the default binding component. With attachToRoot false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_run and returns its binding cast to this type.
    return ViewDataBinding.<ActivityRunBinding>inflateInternal(inflater, R.layout.activity_run, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the binding's root
    // view to a hierarchy.
    return ViewDataBinding.<ActivityRunBinding>inflateInternal(inflater, R.layout.activity_run, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated, using the default component.
   */
  public static ActivityRunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRunBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind call returns a general binding, which is cast here to this type.
    return (ActivityRunBinding)bind(component, view, R.layout.activity_run);
  }
}
