/*
 * Declares the binding for the activity_ble_san layout: public references to its views plus two
 * bindable variables, a PrinterConnectModel and a TitleBarEntry. The static inflate and bind
 * factories all resolve to ViewDataBinding helpers keyed on R.layout.activity_ble_san and return
 * an instance of a concrete subclass, since this class is abstract. Getters return the protected
 * fields directly, while the abstract setters leave storing the value and scheduling a rebind to
 * that subclass.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalor.ai.R;
import com.dorlalor.ai.entity.TitleBarEntry;
import com.dorlalor.ai.viewmodel.PrinterConnectModel;
import com.xuexiang.xui.widget.button.ButtonView;

public abstract class ActivityBleSanBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView appBtnAgreePermission;

  @NonNull
  public final RecyclerView appRvDeviceRecord;

  @NonNull
  public final AppCompatTextView appTvEnableDevice;

  @NonNull
  public final AppCompatTextView appTvPermissionTip;

  @NonNull
  public final AppCompatTextView appTvRecord;

  /**
   * Binding of an included layout rather than a plain view; its own variables are driven through
   * this object.
   */
  @NonNull
  public final LayoutLibTitleBarBinding libTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Protected so the subclass setter can assign it; getBleModel returns whatever was last stored,
   * or null.
   */
  @Bindable
  protected PrinterConnectModel mBleModel;

  @Bindable
  protected TitleBarEntry mTitleEntry;

  /**
   * _localFieldCount tells the base class how many observable listener slots to allocate; the
   * views arrive already located in the inflated hierarchy.
   */
  protected ActivityBleSanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonView appBtnAgreePermission, RecyclerView appRvDeviceRecord,
      AppCompatTextView appTvEnableDevice, AppCompatTextView appTvPermissionTip,
      AppCompatTextView appTvRecord, LayoutLibTitleBarBinding libTitleBar,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBtnAgreePermission = appBtnAgreePermission;
    this.appRvDeviceRecord = appRvDeviceRecord;
    this.appTvEnableDevice = appTvEnableDevice;
    this.appTvPermissionTip = appTvPermissionTip;
    this.appTvRecord = appTvRecord;
    this.libTitleBar = libTitleBar;
    this.recyclerView = recyclerView;
  }

  /**
   * Assigning mBleModel directly would skip the dirty flag and rebind that the implementing setter
   * performs.
   */
  public abstract void setBleModel(@Nullable PrinterConnectModel bleModel);

  @Nullable
  public PrinterConnectModel getBleModel() {
    return mBleModel;
  }

  public abstract void setTitleEntry(@Nullable TitleBarEntry titleEntry);

  @Nullable
  public TitleBarEntry getTitleEntry() {
    return mTitleEntry;
  }

  @NonNull
  public static ActivityBleSanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBleSanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBleSanBinding>inflateInternal(inflater, R.layout.activity_ble_san, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBleSanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBleSanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityBleSanBinding>inflateInternal(inflater, R.layout.activity_ble_san, null, false, component);
  }

  public static ActivityBleSanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBleSanBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated activity_ble_san hierarchy instead of inflating a new one.
    return (ActivityBleSanBinding)bind(component, view, R.layout.activity_ble_san);
  }
}
