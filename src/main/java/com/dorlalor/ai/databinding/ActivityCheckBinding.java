/*
 * Declares the binding for the activity_check layout: public references to five buttons, two image
 * views, a header view, a device list and the included title bar, plus bindable CheckViewModel and
 * TitleBarEntry variables. The static inflate and bind factories resolve to ViewDataBinding
 * helpers keyed on R.layout.activity_check and return an instance of a concrete subclass, since
 * this class is abstract. Getters return the protected fields directly; the setters are abstract,
 * so updating a variable and refreshing the views is left to that subclass.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalor.ai.R;
import com.dorlalor.ai.entity.TitleBarEntry;
import com.dorlalor.ai.viewmodel.CheckViewModel;

public abstract class ActivityCheckBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnChecked;

  @NonNull
  public final AppCompatButton btnLoadBackup;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final AppCompatButton btnSaveBackup;

  @NonNull
  public final AppCompatButton btnSaved;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  /**
   * Typed as a plain View, so no binding object for it is exposed here.
   */
  @NonNull
  public final View layoutItemHead;

  /**
   * Binding of an included layout rather than a view; its variables are set through this object.
   */
  @NonNull
  public final LayoutLibTitleBarBinding libTitleBar;

  @NonNull
  public final RecyclerView rvDevice;

  /**
   * Protected so the subclass setter can assign it; getCheckModel returns whatever was last
   * stored, or null.
   */
  @Bindable
  protected CheckViewModel mCheckModel;

  @Bindable
  protected TitleBarEntry mTitleEntry;

  /**
   * _localFieldCount sizes the base class's table of observable listener slots; the views arrive
   * already located in the inflated hierarchy.
   */
  protected ActivityCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnChecked, AppCompatButton btnLoadBackup, AppCompatButton btnReset,
      AppCompatButton btnSaveBackup, AppCompatButton btnSaved, AppCompatImageView icon1,
      AppCompatImageView icon2, View layoutItemHead, LayoutLibTitleBarBinding libTitleBar,
      RecyclerView rvDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChecked = btnChecked;
    this.btnLoadBackup = btnLoadBackup;
    this.btnReset = btnReset;
    this.btnSaveBackup = btnSaveBackup;
    this.btnSaved = btnSaved;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.layoutItemHead = layoutItemHead;
    this.libTitleBar = libTitleBar;
    this.rvDevice = rvDevice;
  }

  public abstract void setCheckModel(@Nullable CheckViewModel checkModel);

  @Nullable
  public CheckViewModel getCheckModel() {
    return mCheckModel;
  }

  public abstract void setTitleEntry(@Nullable TitleBarEntry titleEntry);

  @Nullable
  public TitleBarEntry getTitleEntry() {
    return mTitleEntry;
  }

  @NonNull
  public static ActivityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckBinding>inflateInternal(inflater, R.layout.activity_check, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityCheckBinding>inflateInternal(inflater, R.layout.activity_check, null, false, component);
  }

  public static ActivityCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing activity_check hierarchy instead of inflating a new one.
    return (ActivityCheckBinding)bind(component, view, R.layout.activity_check);
  }
}
