/*
 * Binds the update-dialog layout to an UpdateQsDialog object. setDialog (or setVariable with id
 * 13) stores the dialog, sets a dirty bit and requests a rebind; executeBindings then reads only
 * the dialog properties whose bits are set and pushes them into the views. Two ObservableBoolean
 * properties are watched through local slots 0–2, and their change callbacks set bits 0x1, 0x2 and
 * 0x4 so that only the dependent views refresh. mDirtyFlags is the shared state and is guarded by
 * synchronizing on this.
 */
package com.dorlalor.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlalor.ai.BR;
import com.dorlalor.ai.R;

public class DialogUpdateQsBindingImpl extends DialogUpdateQsBinding {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The title view has an id but no binding expression; mapBindings places it at index 7 of
        // the array, which the private constructor casts to the title text view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_tv_title, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * mapBindings walks the root's view tree into an 8-slot array (indices 0–7) that the private
     * constructor then unpacks.
     */
    public DialogUpdateQsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogUpdateQsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots (0–2) used by updateRegistration and onFieldChange;
        // the array indices must line up with the parent constructor's view parameters in order.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (com.xuexiang.xui.widget.spinner.editspinner.EditSpinner) bindings[2]
            , (com.xuexiang.xui.widget.spinner.editspinner.EditSpinner) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Each view's tag is cleared once the view is held in a field.
        this.dialogBtnClose.setTag(null);
        this.dialogBtnUpdate.setTag(null);
        this.dialogEtBoyQs.setTag(null);
        this.dialogEtGirlQs.setTag(null);
        this.dialogTvBoyQs.setTag(null);
        this.dialogTvGirlQs.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so DataBindingUtil lookups on that root
        // can return it.
        setRootTag(root);
        // Sets bit 0x10 and requests the first pass, so every view is filled even before a dialog
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR: 0x10 falls inside every mask that
                // executeBindings tests (0x1f, 0x18, 0x19, 0x1a, 0x1c). For example, 0x10 & 0x19 =
                // 0x10, so every branch runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is still set, meaning a change has not yet reached the views.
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
        // 13 is the dialog's variable id, the same one passed to notifyPropertyChanged. Any other
        // id returns false, which tells the caller the variable was not accepted.
        if (13 == variableId) {
            setDialog((com.dorlalor.ai.util.test.UpdateQsDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.dorlalor.ai.util.test.UpdateQsDialog Dialog) {
        // The field is written before the bit is set, so the next executeBindings reads the new
        // object.
        this.mDialog = Dialog;
        synchronized(this) {
            // 0x8 lies inside the 0x18, 0x19, 0x1a and 0x1c masks, so a new dialog re-reads every
            // property.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Slots 0 and 1
        // both watch mIsShowGirlQs; slot 2 watches mIsUpdateEnable.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogMIsShowGirlQs((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDialogMIsShowGirlQs1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDialogMIsUpdateEnable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogMIsShowGirlQs(androidx.databinding.ObservableBoolean Dialog_mIsShowGirlQs, int fieldId) {
        // Only a BR._all change marks the slot dirty. Returning true lets the base class request a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogMIsShowGirlQs1(androidx.databinding.ObservableBoolean Dialog_mIsShowGirlQs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogMIsUpdateEnable(androidx.databinding.ObservableBoolean Dialog_mIsUpdateEnable, int fieldId) {
        if (fieldId == BR._all) {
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
            // The flags are copied and cleared under the lock, so any change arriving during this
            // pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their false or null defaults when dialog or one of its observables is
        // null, and are pushed to the views with those values.
        boolean dialogMIsShowGirlQs1Get = false;
        java.util.List<java.lang.String> dialogGirlList = null;
        java.util.List<java.lang.String> dialogBoyList = null;
        com.dorlalor.ai.util.test.UpdateQsDialog dialog = mDialog;
        java.lang.String dialogGirlQs = null;
        androidx.databinding.ObservableBoolean dialogMIsShowGirlQs = null;
        java.lang.String dialogMIsShowGirlQsTestBoyRunCountDialogTvBoyQsAndroidStringTestBoyGirlRunCount = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> dialogMBtnClickBinding = null;
        androidx.databinding.ObservableBoolean dialogMIsShowGirlQs1 = null;
        java.lang.String dialogBoyQs = null;
        androidx.databinding.ObservableBoolean dialogMIsUpdateEnable = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.String> dialogBoyBinding = null;
        boolean dialogMIsShowGirlQsGet = false;
        boolean dialogMIsUpdateEnable1 = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.String> dialogGirlBinding = null;

        // 0x1f covers bits 0–4; if none of them is set, no dialog property is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x18 means a new dialog (0x8) or a full invalidate (0x10). These plain properties
            // have no listener, so they are re-read only in those cases.
            if ((dirtyFlags & 0x18L) != 0) {

                if (dialog != null) {
                    // read dialog.girlQs
                    dialogGirlQs = dialog.getGirlQs();
                    // read dialog.girlBinding
                    dialogGirlBinding = dialog.getGirlBinding();
                    // read dialog.girlList
                    dialogGirlList = dialog.getGirlList();
                    // read dialog.mBtnClickBinding
                    dialogMBtnClickBinding = dialog.getMBtnClickBinding();
                    // read dialog.boyBinding
                    dialogBoyBinding = dialog.getBoyBinding();
                    // read dialog.boyList
                    dialogBoyList = dialog.getBoyList();
                    // read dialog.boyQs
                    dialogBoyQs = dialog.getBoyQs();
                }
            }
        // Runs for a new dialog, a full invalidate, or a slot 0 change (0x1).
        if ((dirtyFlags & 0x19L) != 0) {


                if (dialog != null) {
                    // read dialog.mIsShowGirlQs
                    dialogMIsShowGirlQs = dialog.getMIsShowGirlQs();
                }
                // Moves slot 0's listener to the current observable, or drops it when the
                // observable is null, so that later set() calls reach onChangeDialogMIsShowGirlQs.
                updateRegistration(0, dialogMIsShowGirlQs);


                if (dialogMIsShowGirlQs != null) {
                    // read dialog.mIsShowGirlQs.get()
                    dialogMIsShowGirlQsGet = dialogMIsShowGirlQs.get();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(dialogMIsShowGirlQsGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read dialog.mIsShowGirlQs.get() ? @string/test_boy_run_count : @string/test_boy_girl_run_count
                dialogMIsShowGirlQsTestBoyRunCountDialogTvBoyQsAndroidStringTestBoyGirlRunCount = ((dialogMIsShowGirlQsGet) ? (dialogTvBoyQs.getResources().getString(R.string.test_boy_run_count)) : (dialogTvBoyQs.getResources().getString(R.string.test_boy_girl_run_count)));
        }
        // Slot 1 watches the same mIsShowGirlQs separately; its value drives only the visibility
        // of the girl views.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (dialog != null) {
                    // read dialog.mIsShowGirlQs
                    dialogMIsShowGirlQs1 = dialog.getMIsShowGirlQs();
                }
                // Registers slot 1, so that a change marks 0x2 and refreshes only the visibility
                // views.
                updateRegistration(1, dialogMIsShowGirlQs1);


                if (dialogMIsShowGirlQs1 != null) {
                    // read dialog.mIsShowGirlQs.get()
                    dialogMIsShowGirlQs1Get = dialogMIsShowGirlQs1.get();
                }
        }
        // Runs for a new dialog, a full invalidate, or a slot 2 change (0x4).
        if ((dirtyFlags & 0x1cL) != 0) {


                if (dialog != null) {
                    // read dialog.mIsUpdateEnable
                    dialogMIsUpdateEnable = dialog.getMIsUpdateEnable();
                }
                updateRegistration(2, dialogMIsUpdateEnable);


                if (dialogMIsUpdateEnable != null) {
                    // read dialog.mIsUpdateEnable.get()
                    dialogMIsUpdateEnable1 = dialogMIsUpdateEnable.get();
                }
        }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Both buttons receive the same command object from the dialog.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickBindViewId(this.dialogBtnClose, dialogMBtnClickBinding);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickBindViewId(this.dialogBtnUpdate, dialogMBtnClickBinding);
            // Each spinner receives its list, its current text and its command. These are
            // refreshed only on a 0x18 pass because they are not observed.
            com.dorlalor.ai.viewAdapter.ViewAdapter.editSpinner(this.dialogEtBoyQs, dialogBoyList, dialogBoyQs, dialogBoyBinding);
            com.dorlalor.ai.viewAdapter.ViewAdapter.editSpinner(this.dialogEtGirlQs, dialogGirlList, dialogGirlQs, dialogGirlBinding);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Stays disabled when dialog or mIsUpdateEnable is null, because the local keeps its
            // false default.
            this.dialogBtnUpdate.setEnabled(dialogMIsUpdateEnable1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The girl spinner and its label share one flag, so they always get the same
            // visibility value.
            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.dialogEtGirlQs, dialogMIsShowGirlQs1Get);
            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.dialogTvGirlQs, dialogMIsShowGirlQs1Get);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The label uses test_boy_run_count when mIsShowGirlQs is true and
            // test_boy_girl_run_count when it is false, including when it is null. The strings are
            // resolved through dialogTvBoyQs's resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogTvBoyQs, dialogMIsShowGirlQsTestBoyRunCountDialogTvBoyQsAndroidStringTestBoyGirlRunCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.mIsShowGirlQs
        flag 1 (0x2L): dialog.mIsShowGirlQs
        flag 2 (0x4L): dialog.mIsUpdateEnable
        flag 3 (0x8L): dialog
        flag 4 (0x10L): null
        flag 5 (0x20L): dialog.mIsShowGirlQs.get() ? @string/test_boy_run_count : @string/test_boy_girl_run_count
        flag 6 (0x40L): dialog.mIsShowGirlQs.get() ? @string/test_boy_run_count : @string/test_boy_girl_run_count
    flag mapping end*/
}
