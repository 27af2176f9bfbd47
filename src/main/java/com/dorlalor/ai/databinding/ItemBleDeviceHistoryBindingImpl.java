/*
 * Binds one row of the device history list: the device name and address are shown after string
 * resource labels, and a click on the root layout passes the current device to the click callback.
 * The device and click setters OR bits 0x1 and 0x2 into mDirtyFlags and request a rebind, while a
 * full invalidation uses 0x8; executeBindings clears the mask under the lock and updates views per
 * bit. The long-click setter only stores its field, so it triggers no rebind and no view in this
 * class reads it.
 */
package com.dorlalor.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlalor.ai.R;

public class ItemBleDeviceHistoryBindingImpl extends ItemBleDeviceHistoryBinding implements com.dorlalor.ai.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view has no binding expression, so it is found by id and stored in slot 3.
        sViewsWithIds.put(R.id.app_iv_ble, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback4;

    public ItemBleDeviceHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root layout, 1 the name view, 2 the address view, 3 the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBleDeviceHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the lookup tags on the views mapBindings has already found.
        this.appTvAddress.setTag(null);
        this.appTvName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.dorlalor.ai.generated.callback.OnClickListener(this, 1);
        // Turns the all-ones initial mask into just the invalidation bit 0x8, which every branch
        // of executeBindings accepts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from construction until the first executeBindings zeroes the
            // mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3, 5 and 34 are the binding ids of the device, click and long-click variables; any other
        // id returns false, and a value of the wrong type fails the cast.
        if (3 == variableId) {
            setBleDevice((android.bluetooth.BluetoothDevice) variable);
        }
        else if (5 == variableId) {
            setBtnClick((com.dorlalor.ai.interfaces.ICallback) variable);
        }
        else if (34 == variableId) {
            setOnLongClick((com.dorlalor.ai.interfaces.ICallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBleDevice(@Nullable android.bluetooth.BluetoothDevice BleDevice) {
        this.mBleDevice = BleDevice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setBtnClick(@Nullable com.dorlalor.ai.interfaces.ICallback BtnClick) {
        this.mBtnClick = BtnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setOnLongClick(@Nullable com.dorlalor.ai.interfaces.ICallback OnLongClick) {
        // Unlike the other setters this sets no dirty bit and calls neither notifyPropertyChanged
        // nor requestRebind.
        this.mOnLongClick = OnLongClick;
    }

    /**
     * No observable fields are tracked (local field count 0), so there is never a change to handle
     * here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock so bits set by a concurrent setter
            // land in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.bluetooth.BluetoothDevice bleDevice = mBleDevice;
        java.lang.String appTvNameAndroidStringAppDeviceNameAppTvNameGetString = null;
        java.lang.String bleDeviceMAddress = null;
        java.lang.String appTvAddressAndroidStringAppMacAddressAppTvAddressGetString = null;
        java.lang.String bleDeviceGetName = null;
        com.dorlalor.ai.interfaces.ICallback btnClick = mBtnClick;

        // 0x9 is the device bit 0x1 plus the invalidation bit 0x8; a click-callback change alone
        // (0x2) refreshes no text.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null device leaves both values null, so each view shows its label followed by
                // "null".
                if (bleDevice != null) {
                    // read bleDevice.getName()
                    bleDeviceGetName = bleDevice.getName();
                    // read bleDevice.getAddress()
                    bleDeviceMAddress = bleDevice.getAddress();
                }


                // read @{@string/app_device_name}-->bleDeviceGetName
                appTvNameAndroidStringAppDeviceNameAppTvNameGetString = appTvName.getResources().getString(R.string.app_device_name) + bleDeviceGetName;
                // read @{@string/app_mac_address}-->bleDeviceMAddress
                appTvAddressAndroidStringAppMacAddressAppTvAddressGetString = appTvAddress.getResources().getString(R.string.app_mac_address) + bleDeviceMAddress;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appTvAddress, appTvAddressAndroidStringAppMacAddressAppTvAddressGetString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appTvName, appTvNameAndroidStringAppDeviceNameAppTvNameGetString);
        }
        // The listener is set once, on full invalidation, because it reads the current fields when
        // clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // bleDevice
        android.bluetooth.BluetoothDevice bleDevice = mBleDevice;
        // btnClick != null
        boolean btnClickJavaLangObjectNull = false;
        // btnClick
        com.dorlalor.ai.interfaces.ICallback btnClick = mBtnClick;



        // A missing callback makes the click a no-op; the device handed over may be null.
        btnClickJavaLangObjectNull = (btnClick) != (null);
        if (btnClickJavaLangObjectNull) {




            btnClick.callback(bleDevice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
