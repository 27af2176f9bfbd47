/*
 * Holds the home layout's views as final fields and the homeViewModel variable, and leaves the
 * setter and the binding logic to a subclass. Every inflate and bind overload resolves to
 * R.layout.activity_home, and the shorter ones pass DataBindingUtil's default component. Each
 * therefore returns whichever binding the mapper makes for that layout, cast to this type.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;
import com.dorlalor.ai.viewmodel.HomeViewModel;

/**
 * Base binding for the activity_home layout: the title bar (long-pressed to stop the service), the
 * frame that holds the connection icons, the help entry and the four menu entries, plus the
 * homeViewModel variable.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout actHomeFlContainer;

  @NonNull
  public final AppCompatTextView homeTvDataManager;

  @NonNull
  public final AppCompatTextView homeTvProjectManager;

  @NonNull
  public final AppCompatTextView homeTvQueryManager;

  @NonNull
  public final AppCompatTextView homeTvSettingManager;

  @NonNull
  public final AppCompatTextView sRightImgId;

  @NonNull
  public final ConstraintLayout stvHomeTitleBar;

  /**
   * Written by the subclass setter. It stays null until a model is set, and getHomeViewModel
   * returns it as is.
   */
  @Bindable
  protected HomeViewModel mHomeViewModel;

  /**
   * The views arrive already found by the subclass's layout mapping. _localFieldCount is how many
   * observable values the subclass can listen to.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout actHomeFlContainer, AppCompatTextView homeTvDataManager,
      AppCompatTextView homeTvProjectManager, AppCompatTextView homeTvQueryManager,
      AppCompatTextView homeTvSettingManager, AppCompatTextView sRightImgId,
      ConstraintLayout stvHomeTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actHomeFlContainer = actHomeFlContainer;
    this.homeTvDataManager = homeTvDataManager;
    this.homeTvProjectManager = homeTvProjectManager;
    this.homeTvQueryManager = homeTvQueryManager;
    this.homeTvSettingManager = homeTvSettingManager;
    this.sRightImgId = sRightImgId;
    this.stvHomeTitleBar = stvHomeTitleBar;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind rather than
   * updating views at once.
   */
  public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

  @Nullable
  public HomeViewModel getHomeViewModel() {
    return mHomeViewModel;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding with the given component.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the overload below inflates the layout detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root is not attached and its layout_* attributes are not applied.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_home layout for this cast to hold.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
