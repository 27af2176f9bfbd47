/*
 * Binds one row for a BeiXinEntry: shows its beixin and biaoqian values, a battery text whose
 * wording and color follow isLowerBattery, and wires two image views to the edit and delete
 * callbacks. The three entry members are observables; executeBindings registers a listener on each
 * through updateRegistration, so a later change to one reaches onFieldChange, sets that
 * observable's bit and leads to a pass that refreshes only its view. Bits 0x1, 0x2 and 0x4 are the
 * beixin, biaoqian and isLowerBattery observables, 0x8 the entry, 0x10 delete, 0x20 edit and 0x40
 * full invalidation.
 */
package com.dorlalor.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlalor.ai.R;

import me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter;

public class ItemCheckBindingImpl extends ItemCheckBinding implements com.dorlalor.ai.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The action layout has no binding expression, so it is found by id and stored in slot 6.
        sViewsWithIds.put(R.id.item_check_ll_action, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;

    public ItemCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 the root layout, 1 the number view, 2 the id view, 3 the battery view, 4
        // and 5 the two image views, 6 the action layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of tracked observables, matching local ids 0 to 2 in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.itemCheckTvBattery.setTag(null);
        this.itemCheckTvId.setTag(null);
        this.itemCheckTvNum.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.dorlalor.ai.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.dorlalor.ai.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so all text, colors and listeners
                // are set on the next pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2, 12 and 14 are the binding ids of the entry, delete and edit variables; other ids
        // return false and a wrong value type fails the cast.
        if (2 == variableId) {
            setBeixin((com.dorlalor.ai.entity.BeiXinEntry) variable);
        }
        else if (12 == variableId) {
            setDel((com.lib.base.interfaces.OnItemClick) variable);
        }
        else if (14 == variableId) {
            setEdit((com.lib.base.interfaces.OnItemClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in masks 0x49, 0x4a and 0x4c, so a new entry re-reads all three observables and
     * moves every registration to the new entry's fields.
     */
    public void setBeixin(@Nullable com.dorlalor.ai.entity.BeiXinEntry Beixin) {
        this.mBeixin = Beixin;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bits 0x10 and 0x20 appear in no mask of executeBindings; a new delete or edit callback takes
     * effect because the click handler reads the field when it fires.
     */
    public void setDel(@Nullable com.lib.base.interfaces.OnItemClick Del) {
        this.mDel = Del;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setEdit(@Nullable com.lib.base.interfaces.OnItemClick Edit) {
        this.mEdit = Edit;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local ids must match the ids passed to updateRegistration for the same
        // observables; an unknown id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeBeixinBeixin((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBeixinBiaoqian((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBeixinIsLowerBattery((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBeixinBeixin(androidx.databinding.ObservableField<java.lang.String> Beixin, int fieldId) {
        // Only field id 0 marks the bit and returns true, which is what leads the base class to
        // request a rebind; other ids change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeixinBiaoqian(androidx.databinding.ObservableField<java.lang.String> Beixin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeixinIsLowerBattery(androidx.databinding.ObservableBoolean Beixin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change arriving mid-pass set its bit for the
            // following pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> beixinBeixin = null;
        java.lang.String beixinBiaoqianGet = null;
        java.lang.String beixinBeixinGet = null;
        androidx.databinding.ObservableField<java.lang.String> beixinBiaoqian = null;
        androidx.databinding.ObservableBoolean beixinIsLowerBattery = null;
        com.dorlalor.ai.entity.BeiXinEntry beixin1 = mBeixin;
        com.lib.base.interfaces.OnItemClick del = mDel;
        com.lib.base.interfaces.OnItemClick edit = mEdit;
        java.lang.String itemCheckTvBatteryAndroidStringDataManagerNormalItemCheckTvBatteryGetResourcesGetString = null;
        boolean beixinIsLowerBatteryGet = false;
        int beixinIsLowerBatteryItemCheckTvBatteryAndroidColorLowItemCheckTvBatteryGetResourcesGetColorR_color_nomal = 0;

        // 0x4f covers the three observable bits, the entry bit and full invalidation, so a change
        // of only delete or edit skips all reads.
        if ((dirtyFlags & 0x4fL) != 0) {


            // 0x49 means the beixin observable (0x1), the entry (0x8) or full invalidation (0x40)
            // changed.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (beixin1 != null) {
                        // read beixin.beixin
                        beixinBeixin = beixin1.beixin;
                    }
                    // Registers this observable under local id 0, replacing any earlier one; with
                    // a null entry or field, null is registered and the number view gets null
                    // text.
                    updateRegistration(0, beixinBeixin);


                    if (beixinBeixin != null) {
                        // read beixin.beixin.get()
                        beixinBeixinGet = beixinBeixin.get();
                    }
            }
            // 0x4a means the biaoqian observable (0x2), the entry or full invalidation changed;
            // registration uses local id 1.
            if ((dirtyFlags & 0x4aL) != 0) {

                    if (beixin1 != null) {
                        // read beixin.biaoqian
                        beixinBiaoqian = beixin1.biaoqian;
                    }
                    updateRegistration(1, beixinBiaoqian);


                    if (beixinBiaoqian != null) {
                        // read beixin.biaoqian.get()
                        beixinBiaoqianGet = beixinBiaoqian.get();
                    }
            }
            // 0x4c means isLowerBattery (0x4), the entry or full invalidation changed. A null
            // entry or null observable leaves the flag false, giving data_manager_normal in the
            // nomal color; true gives data_manager_low_battery in the low color.
            if ((dirtyFlags & 0x4cL) != 0) {

                    if (beixin1 != null) {
                        // read beixin.isLowerBattery
                        beixinIsLowerBattery = beixin1.isLowerBattery;
                    }
                    updateRegistration(2, beixinIsLowerBattery);


                    if (beixinIsLowerBattery != null) {
                        // read beixin.isLowerBattery.get()
                        beixinIsLowerBatteryGet = beixinIsLowerBattery.get();
                    }
                if((dirtyFlags & 0x4cL) != 0) {
                    if(beixinIsLowerBatteryGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                // read beixin.isLowerBattery.get() ? @color/low : @color/nomal
                beixinIsLowerBatteryItemCheckTvBatteryAndroidColorLowItemCheckTvBatteryGetResourcesGetColorR_color_nomal = ((beixinIsLowerBatteryGet) ? (getColorFromResource(itemCheckTvBattery, R.color.low)) : (getColorFromResource(itemCheckTvBattery, R.color.nomal)));
                // read beixin.isLowerBattery.get() ? @string/data_manager_low_battery : @string/data_manager_normal
                itemCheckTvBatteryAndroidStringDataManagerNormalItemCheckTvBatteryGetResourcesGetString = ((beixinIsLowerBatteryGet) ? (itemCheckTvBattery.getResources().getString(R.string.data_manager_low_battery)) : (itemCheckTvBattery.getResources().getString(R.string.data_manager_normal)));
            }
        }
        // Text and color are written together under the same mask, so both always reflect the same
        // reading of isLowerBattery.
        if ((dirtyFlags & 0x4cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCheckTvBattery, itemCheckTvBatteryAndroidStringDataManagerNormalItemCheckTvBatteryGetResourcesGetString);
            ViewAdapter.changeTextColor(this.itemCheckTvBattery, beixinIsLowerBatteryItemCheckTvBatteryAndroidColorLowItemCheckTvBatteryGetResourcesGetColorR_color_nomal);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCheckTvId, beixinBiaoqianGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCheckTvNum, beixinBeixinGet);
        }
        // The two listeners are set only on full invalidation, since they read mBeixin, mEdit and
        // mDel each time they fire.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView4.setOnClickListener(mCallback5);
            this.mboundView5.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id tells which image was clicked, as given to each listener in the
        // constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // beixin
                com.dorlalor.ai.entity.BeiXinEntry beixin1 = mBeixin;
                // edit != null
                boolean edit1JavaLangObjectNull = false;
                // edit
                com.lib.base.interfaces.OnItemClick edit1 = mEdit;



                // A missing edit callback makes the click a no-op; the entry passed on may be
                // null.
                edit1JavaLangObjectNull = (edit1) != (null);
                if (edit1JavaLangObjectNull) {




                    edit1.onItem(beixin1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // beixin
                com.dorlalor.ai.entity.BeiXinEntry beixin1 = mBeixin;
                // del != null
                boolean del1JavaLangObjectNull = false;
                // del
                com.lib.base.interfaces.OnItemClick del1 = mDel;



                // A missing delete callback makes the click a no-op; otherwise it receives the
                // current entry, which may be null.
                del1JavaLangObjectNull = (del1) != (null);
                if (del1JavaLangObjectNull) {




                    del1.onItem(beixin1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
