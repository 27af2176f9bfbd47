/*
 * Defines the binding type for the item_ble_device layout: an image view and two text views, plus
 * a BluetoothDevice and an ICallback variable. The static inflate and bind methods tie that layout
 * to this type through ViewDataBinding, using the default binding component unless one is given.
 * The abstract setters leave storing the variables and triggering a rebind to a subclass, and the
 * getters return whatever was last stored in the protected fields.
 */
package com.dorlalor.ai.databinding;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.interfaces.ICallback;

public abstract class ItemBleDeviceBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected BluetoothDevice mBleDevice;
  @Bindable
  protected ICallback mBtnClick;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. The
   * three views arrive already resolved and are kept in final fields.
   */
  protected ItemBleDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appIvBle, AppCompatTextView appTvAddress, AppCompatTextView appTvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIvBle = appIvBle;
    this.appTvAddress = appTvAddress;
    this.appTvName = appTvName;
  }

  /**
   * A subclass must store the value in mBleDevice for getBleDevice to return it.
   */
  public abstract void setBleDevice(@Nullable BluetoothDevice BleDevice);

  @Nullable
  public BluetoothDevice getBleDevice() {
    return mBleDevice;
  }

  public abstract void setBtnClick(@Nullable ICallback BtnClick);

  @Nullable
  public ICallback getBtnClick() {
    return mBtnClick;
  }

  @NonNull
  public static ItemBleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_ble_device under root and attaches it only when attachToRoot
    // is true.
    return (ItemBleDeviceBinding)ViewDataBinding.<ItemBleDeviceBinding>inflateInternal(inflater, com.dorlalor.ai.R.layout.item_ble_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and no parent layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemBleDeviceBinding)ViewDataBinding.<ItemBleDeviceBinding>inflateInternal(inflater, com.dorlalor.ai.R.layout.item_ble_device, null, false, component);
  }

  @NonNull
  public static ItemBleDeviceBinding bind(@NonNull View view) {
    // Binds an existing view inflated from item_ble_device rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBleDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBleDeviceBinding)bind(component, view, com.dorlalor.ai.R.layout.item_ble_device);
  }

  /**
   * The view fields are final and set once by the constructor, so they stay the same objects for
   * the binding's lifetime.
   */
  @NonNull
  public final AppCompatImageView appIvBle;

  @NonNull
  public final AppCompatTextView appTvAddress;

  @NonNull
  public final AppCompatTextView appTvName;
}
