/*
 * Keeps a card-shaped dialog's views in step with a dialog object: a button whose enabled state
 * follows an observable boolean, a click command shared by two views, and a recycler list fed from
 * the dialog's items. Setters and the boolean's listener only OR bits into a shared dirty mask and
 * ask for a rebind. executeBindings later takes and clears that mask under a lock and updates only
 * the views whose bits are set: 0x1 means the boolean changed, 0x2 a new dialog, and 0x4 a full
 * refresh.
 */
package com.dorlalor.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;
import com.dorlalor.ai.util.test.AbandonTestDialog2;

import java.util.List;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class DialogAbandonTest2BindingImpl extends DialogAbandonTest2Binding {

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

    public DialogAbandonTest2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills five slots: 0 the root card, 1 the list, 2 the
        // abandon button, 3 the close image, 4 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogAbandonTest2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // These resets remove the tags used to find the views; the title was matched by id and
        // needs none.
        this.dialogBtnAbandon.setTag(null);
        this.dialogBtnClose.setTag(null);
        this.dialogRvAbandon.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x4, so the first pass is a full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x4 passes every mask test in executeBindings, so
                // dropping pending bits loses nothing.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 13 is taken; any other id changes nothing and returns false.
        if (13 == variableId) {
            setDialog((com.dorlalor.ai.util.test.AbandonTestDialog2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.dorlalor.ai.util.test.AbandonTestDialog2 Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // 0x2 makes the next pass re-read the boolean, click command, items and item binding
            // from the new dialog, even a null one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogMIsAbandonEnable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogMIsAbandonEnable(androidx.databinding.ObservableBoolean DialogMIsAbandonEnable, int fieldId) {
        // An ObservableBoolean reports a change with field id 0; returning true makes the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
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
            // Taking and zeroing the mask in one locked step means a change arriving while views
            // update sets fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dialogMIsAbandonEnableGet = false;
        ItemBinding dialogItemBinding = null;
        androidx.databinding.ObservableBoolean dialogMIsAbandonEnable = null;
        List dialogItems = null;
        AbandonTestDialog2 dialog = mDialog;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> dialogMBtnClickBinding = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (dialog != null) {
                    // read dialog.mIsAbandonEnable
                    dialogMIsAbandonEnable = dialog.getMIsAbandonEnable();
                }
                // Runs even when the value is null, so the slot 0 listener moves to the current
                // boolean or is dropped.
                updateRegistration(0, dialogMIsAbandonEnable);


                if (dialogMIsAbandonEnable != null) {
                    // read dialog.mIsAbandonEnable.get()
                    dialogMIsAbandonEnableGet = dialogMIsAbandonEnable.get();
                }
            // Example: if only the boolean flipped, dirtyFlags is 0x1, and 0x1 & 0x6 is 0, so the
            // command and list keep their last values; 0x2 or 0x4 runs this block.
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

            // Stays false, disabling the button, when there is no dialog or no boolean.
            this.dialogBtnAbandon.setEnabled(dialogMIsAbandonEnableGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewAdapter.onClickBindViewId(this.dialogBtnAbandon, dialogMBtnClickBinding);
            ViewAdapter.onClickBindViewId(this.dialogBtnClose, dialogMBtnClickBinding);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.dialogRvAbandon, dialogItemBinding, dialogItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when the 0x4 bit is set, so setDialog alone does not replace the layout
            // manager.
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
