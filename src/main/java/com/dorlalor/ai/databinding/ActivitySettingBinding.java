/*
 * Gives typed access to the views of the activity_setting layout, including the nested binding of
 * an included title-bar layout, and holds two bindable variables, a SettingViewModel and a
 * TitleBarEntry. Instances come from inflate, which inflates the layout and builds the binding, or
 * from bind, which wraps a view already inflated from that layout. The shorter overloads pass
 * DataBindingUtil's default component to the deprecated Object-component versions. Views are fixed
 * at construction, and the two variables are assigned later through abstract setters and read back
 * through plain getters.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;
import com.dorlalor.ai.entity.TitleBarEntry;
import com.dorlalor.ai.viewmodel.SettingViewModel;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actSettingCl1;

  @NonNull
  public final AppCompatImageView ivQr;

  @NonNull
  public final RadiusImageView ivRun;

  /**
   * This is the binding of an included layout, not a view, so the title bar's own views are
   * reached through this object rather than as fields of this class.
   */
  @NonNull
  public final LayoutLibTitleBarBinding libTitleBar;

  @NonNull
  public final AppCompatTextView tvDeviceId;

  @NonNull
  public final AppCompatTextView tvDomainName;

  /**
   * It is declared as a MaterialSpinner, not a text view, so callers work with it through the
   * spinner's API.
   */
  @NonNull
  public final MaterialSpinner tvLinkPlatform;

  @NonNull
  public final AppCompatTextView tvPlatform;

  @NonNull
  public final ButtonView tvUpdate;

  @NonNull
  public final AppCompatTextView tvVersion;

  @Bindable
  protected SettingViewModel mSettingViewModel;

  /**
   * Like mSettingViewModel, this is protected so a subclass setter can store it, and getTitleEntry
   * returns it unchanged.
   */
  @Bindable
  protected TitleBarEntry mTitleEntry;

  /**
   * Every view and the nested title-bar binding must already exist when this runs, because each
   * goes into a final non-null field.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actSettingCl1, AppCompatImageView ivQr, RadiusImageView ivRun,
      LayoutLibTitleBarBinding libTitleBar, AppCompatTextView tvDeviceId,
      AppCompatTextView tvDomainName, MaterialSpinner tvLinkPlatform, AppCompatTextView tvPlatform,
      ButtonView tvUpdate, AppCompatTextView tvVersion) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.actSettingCl1 = actSettingCl1;
    this.ivQr = ivQr;
    this.ivRun = ivRun;
    this.libTitleBar = libTitleBar;
    this.tvDeviceId = tvDeviceId;
    this.tvDomainName = tvDomainName;
    this.tvLinkPlatform = tvLinkPlatform;
    this.tvPlatform = tvPlatform;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
  }

  public abstract void setSettingViewModel(@Nullable SettingViewModel settingViewModel);

  @Nullable
  public SettingViewModel getSettingViewModel() {
    return mSettingViewModel;
  }

  /**
   * The setter is abstract, so the subclass decides how the entry reaches mTitleEntry and the
   * included title bar.
   */
  public abstract void setTitleEntry(@Nullable TitleBarEntry titleEntry);

  @Nullable
  public TitleBarEntry getTitleEntry() {
    return mTitleEntry;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the result always matches activity_setting; root and attachToRoot
    // behave as they do for LayoutInflater.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view is left unattached, and the caller must
    // place getRoot() in a container itself.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from activity_setting, since the binding is
    // looked up by that layout id.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
