/*
 * Keeps the activity_ble_san views in step with a PrinterConnectModel and a TitleBarEntry. Setters
 * and observable callbacks only OR bits into mDirtyFlags and request a rebind; executeBindings
 * later snapshots and clears those bits and updates just the views whose bits are set. Each
 * observable read from the model is registered in a numbered slot, and onFieldChange maps that
 * slot back to its dirty bit. The included title bar binding is invalidated, given the lifecycle
 * owner and executed together with this one.
 */
package com.dorlalor.ai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.AsyncDifferConfig;

import com.dorlalor.ai.BR;
import com.dorlalor.ai.R;
import com.dorlalor.ai.entity.TitleBarEntry;
import com.dorlalor.ai.viewmodel.PrinterConnectModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivityBleSanBindingImpl extends ActivityBleSanBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten views are tracked: slot 7 is the included title bar inside the root (slot 0), and
        // slots 8 and 9 are views that have ids but no expressions, so they are found by id.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_lib_title_bar"},
            new int[] {7},
            new int[] {R.layout.layout_lib_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_tv_permission_tip, 8);
        sViewsWithIds.put(R.id.app_tv_enable_device, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Visible when bleModel.bleEnableState is false; mboundView3 always gets the opposite value.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView3;

    public ActivityBleSanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBleSanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching cases 0 to 4 of onFieldChange; the array
        // indices are the view slots laid out by mapBindings and the static block.
        super(bindingComponent, root, 5
            , (com.xuexiang.xui.widget.button.ButtonView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.dorlalor.ai.databinding.LayoutLibTitleBarBinding) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.appBtnAgreePermission.setTag(null);
        this.appRvDeviceRecord.setTag(null);
        this.appTvRecord.setTag(null);
        // Makes this the containing binding, so a rebind requested by the title bar is scheduled
        // through this binding.
        setContainedBinding(this.libTitleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.core.widget.NestedScrollView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the single full-refresh bit and schedules the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7, which every section of executeBindings includes in its mask, so
                // the next pass re-reads the model and refreshes all views.
                mDirtyFlags = 0x80L;
        }
        libTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts, since executeBindings flushes it at
        // the end.
        if (libTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.bleModel == variableId) {
            setBleModel((com.dorlalor.ai.viewmodel.PrinterConnectModel) variable);
        }
        else if (BR.titleEntry == variableId) {
            setTitleEntry((com.dorlalor.ai.entity.TitleBarEntry) variable);
        }
        else {
            // Unknown ids leave both variables untouched and report false, so the caller can tell
            // the variable is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setBleModel(@Nullable com.dorlalor.ai.viewmodel.PrinterConnectModel BleModel) {
        this.mBleModel = BleModel;
        synchronized(this) {
            // 0x20 is flag 5; every model-derived mask (0xa0, 0xa1, 0xa2, 0xa8, 0xb0) contains it,
            // so a new model re-reads all its observables and re-registers their listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.bleModel);
        super.requestRebind();
    }
    public void setTitleEntry(@Nullable com.dorlalor.ai.entity.TitleBarEntry TitleEntry) {
        this.mTitleEntry = TitleEntry;
        synchronized(this) {
            // 0x40 is flag 6, checked only by the 0xc0 mask that pushes the entry into the title
            // bar.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.titleEntry);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes LiveData with the same owner.
        libTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1, 3 and 4 are the ones passed to updateRegistration in executeBindings; each
        // handler ORs its own bit and returns true to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBleModelIsDeviceRecord((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeBleModelBleEnableState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeLibTitleBar((com.dorlalor.ai.databinding.LayoutLibTitleBarBinding) object, fieldId);
            case 3 :
                return onChangeBleModelMFilteredDevices((androidx.databinding.ObservableArrayList<android.bluetooth.BluetoothDevice>) object, fieldId);
            case 4 :
                return onChangeBleModelRecordItems((androidx.databinding.ObservableArrayList<android.bluetooth.BluetoothDevice>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBleModelIsDeviceRecord(androidx.databinding.ObservableBoolean BleModelIsDeviceRecord, int fieldId) {
        // ObservableBoolean.set notifies with BR._all, so any value change lands here; other field
        // ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBleModelBleEnableState(androidx.databinding.ObservableBoolean BleModelBleEnableState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLibTitleBar(com.dorlalor.ai.databinding.LayoutLibTitleBarBinding LibTitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBleModelMFilteredDevices(androidx.databinding.ObservableArrayList<android.bluetooth.BluetoothDevice> BleModelMFilteredDevices, int fieldId) {
        // List listeners report changes with field id 0, so inserts, removals and replacements of
        // devices all set flag 3.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBleModelRecordItems(androidx.databinding.ObservableArrayList<android.bluetooth.BluetoothDevice> BleModelRecordItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying then zeroing the flags under the lock means a change arriving mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when bleModel or one of its observables is null: booleans false, bindings
        // and lists null.
        boolean bleModelIsDeviceRecordGet = false;
        boolean bleModelBleEnableStateGet = false;
        boolean bleModelBleEnableStateBooleanFalse = false;
        ItemBinding bleModelItemBinding = null;
        ObservableArrayList bleModelMFilteredDevices = null;
        ItemBinding bleModelItemHistoryRecordBinding = null;
        ObservableArrayList bleModelRecordItems = null;
        BindingCommand<Integer> bleModelBtnClickBinding = null;
        PrinterConnectModel bleModel = mBleModel;
        TitleBarEntry titleEntry = mTitleEntry;

        // 0xbb is the union of every mask that reads the model: flags 0, 1, 3, 4, 5 and 7.
        if ((dirtyFlags & 0xbbL) != 0) {
            // 0xa1 is flag 7, flag 5 and flag 0: a full refresh, a new model, or isDeviceRecord
            // toggled. Example: a change to isDeviceRecord alone gives 0x01, which passes here but
            // skips the 0xa2, 0xa8 and 0xb0 blocks.
            if ((dirtyFlags & 0xa1L) != 0) {
                ObservableBoolean bleModelIsDeviceRecord = null;
                if (bleModel != null) {
                    // read bleModel.isDeviceRecord()
                    bleModelIsDeviceRecord = bleModel.isDeviceRecord();
                }
                // Registering null drops the listener held for an earlier model, so that model's
                // flag no longer triggers rebinds.
                updateRegistration(0, bleModelIsDeviceRecord);
                if (bleModelIsDeviceRecord != null) {
                    // read bleModel.isDeviceRecord().get()
                    bleModelIsDeviceRecordGet = bleModelIsDeviceRecord.get();
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                ObservableBoolean bleModelBleEnableState = null;
                if (bleModel != null) {
                    // read bleModel.bleEnableState
                    bleModelBleEnableState = bleModel.getBleEnableState();
                }
                updateRegistration(1, bleModelBleEnableState);
                if (bleModelBleEnableState != null) {
                    // read bleModel.bleEnableState.get()
                    bleModelBleEnableStateGet = bleModelBleEnableState.get();
                }
                // read !bleModel.bleEnableState.get()
                bleModelBleEnableStateBooleanFalse = !bleModelBleEnableStateGet;
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                if (bleModel != null) {
                    // read bleModel.itemBinding
                    bleModelItemBinding = bleModel.getItemBinding();
                    // read bleModel.mFilteredDevices
                    bleModelMFilteredDevices = bleModel.getMFilteredDevices();
                }
                // Registered in slot 3 so edits to the filtered device list set flag 3 and refresh
                // its adapter.
                updateRegistration(3, bleModelMFilteredDevices);
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                if (bleModel != null) {
                    // read bleModel.itemHistoryRecordBinding
                    bleModelItemHistoryRecordBinding = bleModel.getItemHistoryRecordBinding();
                    // read bleModel.recordItems
                    bleModelRecordItems = bleModel.getRecordItems();
                }
                updateRegistration(4, bleModelRecordItems);
            }
            // The click command has no observable of its own, so it is re-read only on flag 5 or
            // 7.
            if ((dirtyFlags & 0xa0L) != 0 && bleModel != null) {
                // read bleModel.btnClickBinding
                bleModelBtnClickBinding = bleModel.getBtnClickBinding();
            }
        }

        if ((dirtyFlags & 0xa0L) != 0) {
            ViewAdapter.onClickBindViewId(this.appBtnAgreePermission, bleModelBtnClickBinding);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.appRvDeviceRecord, bleModelIsDeviceRecordGet);
            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.appTvRecord, bleModelIsDeviceRecordGet);
        }
        // Layout and divider managers depend on nothing observable, so they are set only on a full
        // refresh such as the first pass.
        if ((dirtyFlags & 0x80L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.appRvDeviceRecord, LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerView, LineManagers.horizontal());
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // Rebinds the history list with the current item binding and records; the optional
            // adapter arguments are passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.appRvDeviceRecord, bleModelItemHistoryRecordBinding, bleModelRecordItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.libTitleBar.setTitleBarEntry(titleEntry);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.mboundView1, bleModelBleEnableStateBooleanFalse);
            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.mboundView3, bleModelBleEnableStateGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, bleModelItemBinding, bleModelMFilteredDevices, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
        // Runs any pending bindings of the included title bar, including the entry set just above.
        executeBindingsOn(libTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bleModel.isDeviceRecord()
        flag 1 (0x2L): bleModel.bleEnableState
        flag 2 (0x4L): libTitleBar
        flag 3 (0x8L): bleModel.mFilteredDevices
        flag 4 (0x10L): bleModel.recordItems
        flag 5 (0x20L): bleModel
        flag 6 (0x40L): titleEntry
        flag 7 (0x80L): null
    flag mapping end*/
}
