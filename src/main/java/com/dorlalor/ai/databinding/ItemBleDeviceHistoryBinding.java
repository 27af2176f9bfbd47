/*
 * Declares the binding for the device history row: it exposes the image, address and name views
 * and three bindable variables, a device and two callbacks, whose setters the implementing class
 * must supply. The static inflate and bind methods create or attach the binding for the
 * item_ble_device_history layout, and the overloads without a component use DataBindingUtil's
 * default component.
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

import com.dorlalor.ai.R;
import com.dorlalor.ai.interfaces.ICallback;

public abstract class ItemBleDeviceHistoryBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView appIvBle;
    @NonNull
    public final AppCompatTextView appTvAddress;
    @NonNull
    public final AppCompatTextView appTvName;
    /**
     * Written only through the subclass setters; each getter returns the last stored value, or
     * null until one is set.
     */
    @Bindable
    protected BluetoothDevice mBleDevice;
    @Bindable
    protected ICallback mBtnClick;
    @Bindable
    protected ICallback mOnLongClick;
    /**
     * _localFieldCount is how many observable fields the subclass tracks; the three views arrive
     * already located by the subclass.
     */
    protected ItemBleDeviceHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView appIvBle,
        AppCompatTextView appTvAddress, AppCompatTextView appTvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appIvBle = appIvBle;
        this.appTvAddress = appTvAddress;
        this.appTvName = appTvName;
    }
    public abstract void setBleDevice(@Nullable BluetoothDevice bleDevice);
    @Nullable
    public BluetoothDevice getBleDevice() {
        return mBleDevice;
    }
    public abstract void setBtnClick(@Nullable ICallback btnClick);
    @Nullable
    public ICallback getBtnClick() {
        return mBtnClick;
    }
    public abstract void setOnLongClick(@Nullable ICallback onLongClick);
    @Nullable
    public ICallback getOnLongClick() {
        return mOnLongClick;
    }
    @NonNull
    public static ItemBleDeviceHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the new root view is not added to root, which then only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBleDeviceHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBleDeviceHistoryBinding>inflateInternal(inflater, R.layout.item_ble_device_history, root, attachToRoot, component);
    }
    @NonNull
    public static ItemBleDeviceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBleDeviceHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout parameters from a container and
        // is not attached anywhere.
        return ViewDataBinding.<ItemBleDeviceHistoryBinding>inflateInternal(inflater, R.layout.item_ble_device_history, null, false, component);
    }
    public static ItemBleDeviceHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBleDeviceHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for an already inflated view of this layout and casts it
        // to this type.
        return (ItemBleDeviceHistoryBinding)bind(component, view, R.layout.item_ble_device_history);
    }
}
