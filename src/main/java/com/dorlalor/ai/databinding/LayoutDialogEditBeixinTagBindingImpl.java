/*
 * Binds a BeiXinEntry's two ObservableField<String> values, beixin and biaoqian, into two edit
 * texts, and applies a number-input setting on full rebinds. Setting the entry raises 0x4, and a
 * change in either observable raises 0x1 or 0x2 through onFieldChange. invalidateAll raises 0x8.
 * executeBindings then reads only the fields whose bits are set, re-registers listeners on the
 * current observables, and writes their text. Data flows one way, from the entry to the views, and
 * this code writes nothing back.
 */
package com.dorlalor.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorlalor.ai.R;
import com.dorlalor.ai.entity.BeiXinEntry;

import me.goldze.mvvmhabit.binding.viewadapter.edittext.ViewAdapter;

public class LayoutDialogEditBeixinTagBindingImpl extends LayoutDialogEditBeixinTagBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id map lets mapBindings place the views with these ids in slots 3 to 10. The two
        // edit texts get slots 1 and 2 from their binding tags, and the root takes slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_dialog_tv_title, 3);
        sViewsWithIds.put(R.id.view_line, 4);
        sViewsWithIds.put(R.id.layout_dialog_tv_beixin, 5);
        sViewsWithIds.put(R.id.layout_dialog_tv_tag, 6);
        sViewsWithIds.put(R.id.dialog_common_view_line, 7);
        sViewsWithIds.put(R.id.dialog_common_btn_cancel, 8);
        sViewsWithIds.put(R.id.dialog_common_view_line2, 9);
        sViewsWithIds.put(R.id.dialog_common_btn_sure, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutDialogEditBeixinTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots hold the root plus ten views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutDialogEditBeixinTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes beixin.beixin and slot 1 observes beixin.biaoqian.
        super(bindingComponent, root, 2
            , (com.xuexiang.xui.widget.button.ButtonView) bindings[8]
            , (com.xuexiang.xui.widget.button.ButtonView) bindings[10]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        // Only the views that carry binding tags need them cleared.
        this.layoutDialogEtBeixin.setTag(null);
        this.layoutDialogEtTag.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside the 0xd, 0xe and 0x8 masks, so a full invalidate refreshes both
                // texts and repeats the input setup.
                mDirtyFlags = 0x8L;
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
        // 2 is the beixin variable id, the same id passed to notifyPropertyChanged. Any other id
        // returns false.
        if (2 == variableId) {
            setBeixin((com.dorlalor.ai.entity.BeiXinEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBeixin(@Nullable com.dorlalor.ai.entity.BeiXinEntry beixin) {
        this.mBeixin = beixin;
        synchronized(this) {
            // 0x4 is in both the 0xd and 0xe masks, so a new entry refreshes both edit texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId matches the index passed to updateRegistration in executeBindings.
                // The cast holds because only ObservableField<String> values are registered at
                // these indices.
                return onChangeBeixinBeixin((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBeixinBiaoqian((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBeixinBeixin(androidx.databinding.ObservableField<java.lang.String> BeixinBeixin, int fieldId) {
        // Field id 0 is the whole-value change that ObservableField.set reports. Any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 falls in the 0xd mask but not in 0xe, so only the beixin text is
                    // refreshed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeixinBiaoqian(androidx.databinding.ObservableField<java.lang.String> BeixinBiaoqian, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock keeps a change made during the pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beixinBeixinGet = null;
        BeiXinEntry beixin = mBeixin;
        ObservableField<String> beixinBiaoqian = null;
        ObservableField<String> beixinBeixin = null;
        java.lang.String beixinBiaoqianGet = null;

        // 0xf is the union of all four bits.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1|0x4|0x8. For example, after biaoqian.set only 0x2 is set, and 0x2 & 0xd
            // is 0, so this block is skipped and the beixin text is left as it is.
            if ((dirtyFlags & 0xdL) != 0) {

                if (beixin != null) {
                    // read beixin.beixin
                    beixinBeixin = beixin.beixin;
                }
                // Runs even when the observable is null, which unregisters the listener on the
                // previous observable. Registering before get means later sets call
                // onChangeBeixinBeixin.
                updateRegistration(0, beixinBeixin);

                if (beixinBeixin != null) {
                    // read beixin.beixin.get()
                    beixinBeixinGet = beixinBeixin.get();
                }
            }
            // 0xe is 0x2|0x4|0x8, meaning the biaoqian value, a new entry, or a full rebind.
            if ((dirtyFlags & 0xeL) != 0) {

                if (beixin != null) {
                    // read beixin.biaoqian
                    beixinBiaoqian = beixin.biaoqian;
                }
                updateRegistration(1, beixinBiaoqian);

                if (beixinBiaoqian != null) {
                    // read beixin.biaoqian.get()
                    beixinBiaoqianGet = beixinBiaoqian.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null value from a null entry or field leaves the edit text empty.
            TextViewBindingAdapter.setText(this.layoutDialogEtBeixin, beixinBeixinGet);
        }
        // Only 0x8 triggers this, and only the constructor and invalidateAll set it, so changes to
        // the entry or its fields never repeat the setup.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewAdapter.setEtInputNumber(this.layoutDialogEtBeixin, true, false);
        }
        // Mirrors the beixin block, driven by the biaoqian bit.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.layoutDialogEtTag, beixinBiaoqianGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): beixin.beixin
        flag 1 (0x2L): beixin.biaoqian
        flag 2 (0x4L): beixin
        flag 3 (0x8L): null
    flag mapping end*/
}
