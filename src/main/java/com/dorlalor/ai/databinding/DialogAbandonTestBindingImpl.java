/*
 * Binds the dialog_abandon_test layout, rooted in a card, to the AbandonTestDialog held in
 * mDialog. The abandon button's enabled state tracks the dialog's ObservableBoolean, the abandon
 * button and close image share the dialog's click command, and the list shows its items with its
 * item binding. setDialog and the boolean's listener only OR bits into mDirtyFlags and request a
 * rebind; executeBindings applies just the parts those bits cover.
 */
package com.dorlalor.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;
import com.dorlalor.ai.util.test.AbandonTestDialog;

import java.util.List;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class DialogAbandonTestBindingImpl extends DialogAbandonTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_tv_title, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public DialogAbandonTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots hold 0 the root card, 1 the list, 2 the abandon button, 3 the close image
        // and 4 the title, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogAbandonTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Tags on found views are reset after lookup; the title came through sViewsWithIds and has
        // none to reset.
        this.dialogBtnAbandon.setTag(null);
        this.dialogBtnClose.setTag(null);
        this.dialogRvAbandon.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x4 passes every test in executeBindings, so earlier
                // bits are not needed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the 0x4 the constructor leaves before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 is the only variable accepted; other ids return false and change nothing.
        if (13 == variableId) {
            setDialog((com.dorlalor.ai.util.test.AbandonTestDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.dorlalor.ai.util.test.AbandonTestDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // 0x2 makes the next pass re-read every value from the new dialog, even a null one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the dialog's boolean, the only slot executeBindings registers.
                return onChangeDialogMIsAbandonEnable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogMIsAbandonEnable(androidx.databinding.ObservableBoolean DialogMIsAbandonEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // ObservableBoolean sends field id 0 on a change; true asks the base class to
                    // rebind.
                    mDirtyFlags |= 0x1L;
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
            // The snapshot is taken and zeroed under the lock the setters use, so bits set later
            // wait for the next pass.
            mDirtyFlags = 0;
        }
        boolean dialogMIsAbandonEnableGet = false;
        ItemBinding dialogItemBinding = null;
        androidx.databinding.ObservableBoolean dialogMIsAbandonEnable = null;
        List dialogItems = null;
        AbandonTestDialog dialog = mDialog;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> dialogMBtnClickBinding = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (dialog != null) {
                    // read dialog.mIsAbandonEnable
                    dialogMIsAbandonEnable = dialog.getMIsAbandonEnable();
                }
                // Moves the slot 0 listener to the current boolean, or removes it when the dialog
                // or its boolean is null.
                updateRegistration(0, dialogMIsAbandonEnable);


                if (dialogMIsAbandonEnable != null) {
                    // read dialog.mIsAbandonEnable.get()
                    dialogMIsAbandonEnableGet = dialogMIsAbandonEnable.get();
                }
            // Example: dirtyFlags 0x1 skips this block because 0x1 & 0x6 is 0, so the command and
            // items keep their last values; 0x2 or 0x4 reads all three.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (dialog != null) {
                        // read dialog.mBtnClickBinding
                        dialogMBtnClickBinding = dialog.getMBtnClickBinding();
                        // read dialog.items
                        dialogItems = dialog.getItems();
                        // read dialog.itemBinding
                        dialogItemBinding = dialog.getItemBinding();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Left false, so the button is disabled, when there is no dialog or no boolean.
            this.dialogBtnAbandon.setEnabled(dialogMIsAbandonEnableGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewAdapter.onClickBindViewId(this.dialogBtnAbandon, dialogMBtnClickBinding);
            ViewAdapter.onClickBindViewId(this.dialogBtnClose, dialogMBtnClickBinding);
            // No custom adapter, item ids, view holder factory or differ config is passed.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.dialogRvAbandon, dialogItemBinding, dialogItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the 0x4 bit sets the layout manager, so setDialog alone does not replace it.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.dialogRvAbandon, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.mIsAbandonEnable
        flag 1 (0x2L): dialog
        flag 2 (0x4L): null
    flag mapping end*/
}
