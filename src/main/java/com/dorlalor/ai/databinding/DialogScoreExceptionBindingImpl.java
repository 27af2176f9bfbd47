/*
 * Keeps the score-exception dialog's views in step with a ScoreExceptionDialog object using three
 * dirty bits. 0x1 means the observed save-enabled boolean changed, 0x2 means a new dialog was set,
 * and 0x4 is set only by invalidateAll. setDialog and onFieldChange raise bits and request a
 * rebind. executeBindings then snapshots and clears the bits, reads only what the raised bits
 * need, and updates only the matching views. The boolean is watched through local field slot 0,
 * which updateRegistration re-points to the current dialog's observable on every pass.
 */
package com.dorlalor.ai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalor.ai.R;
import com.dorlalor.ai.util.test.ScoreExceptionDialog;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class DialogScoreExceptionBindingImpl extends DialogScoreExceptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title needs an id entry; views with binding expressions are found through their
        // binding tags, which is why slots 1 to 3 appear in the constructor without ids.
        sViewsWithIds.put(R.id.dialog_tv_title, 4);
    }
    // views
    @NonNull
    private final CardView mboundView0;

    public DialogScoreExceptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root CardView, three tagged views, and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogScoreExceptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, reserved for dialog.mIsSaveEnable.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[3]
            , (AppCompatButton) bindings[2]
            , (RecyclerView) bindings[1]
            , (AppCompatTextView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.dialogBtnClose.setTag(null);
        this.dialogBtnSave.setTag(null);
        this.dialogRvAbandon.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit that also sets the layout manager, so a full invalidation
                // rebuilds everything.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the binding id of the "dialog" variable
        if (13 == variableId) {
            setDialog((ScoreExceptionDialog) variable);
        }
        else {
            // Any id other than the dialog's is rejected so the caller can tell nothing was
            // applied.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable ScoreExceptionDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // 0x2 makes the next pass re-read the click command, list data and save state from the
            // new dialog.
            mDirtyFlags |= 0x2L;
        }
        // Informs property-change listeners that the "dialog" property (id 13) changed before the
        // rebind is scheduled.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so every other slot falls through to false.
                return onChangeDialogMIsSaveEnable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogMIsSaveEnable(ObservableBoolean DialogMIsSaveEnable, int fieldId) {
        // ObservableBoolean reports its changes with field id 0; any other id is ignored and does
        // not trigger a rebind.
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
            // Copies and clears under the lock so changes made during this pass raise fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingObservableGet = false;
        ObservableBoolean dialogMIsSaveEnable = null;
        List dialogItems = null;
        ScoreExceptionDialog dialog = mDialog;
        ItemBinding dialogItemBinding = null;
        BindingCommand<Integer> bindingCommandOfDialogClick = null;

        // Each bit (0x1, 0x2 or 0x4) needs the save-enabled value, so it is read on every pass.
        if ((dirtyFlags & 0x7L) != 0) {

            // Only a new dialog or a full invalidation changes the command and list sources; a
            // bare 0x1 skips them.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (dialog != null) {
                        // read dialog.mBtnClickBinding
                        bindingCommandOfDialogClick = dialog.getMBtnClickBinding();
                        // read dialog.items
                        dialogItems = dialog.getItems();
                        // read dialog.itemBinding
                        dialogItemBinding = dialog.getItemBinding();
                    }
            }


                // read dialog.mIsSaveEnable
                dialogMIsSaveEnable = dialog != null ? dialog.getMIsSaveEnable() : null;

                // Moves the listener from any previous observable to this one, or drops it when
                // the value is null.
                updateRegistration(0, dialogMIsSaveEnable);


                if (dialogMIsSaveEnable != null) {
                    // read dialog.mIsSaveEnable.get()
                    androidxDatabindingObservableGet = dialogMIsSaveEnable.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both the close and save buttons get the same command; when dialog is null, that
            // command is null too.
            ViewAdapter.onClickBindViewId(this.dialogBtnClose, bindingCommandOfDialogClick);
            ViewAdapter.onClickBindViewId(this.dialogBtnSave, bindingCommandOfDialogClick);
            // Rebuilds the adapter from the dialog's item binding and items; the other adapter
            // options stay at their defaults.
            BindingRecyclerViewAdapters.setAdapter(this.dialogRvAbandon, dialogItemBinding, dialogItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // False whenever the dialog or its observable is null. For example, after a change
            // arrives with only 0x1 set, this is the only view update that runs.
            this.dialogBtnSave.setEnabled(androidxDatabindingObservableGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only after invalidateAll, because 0x4 is never raised elsewhere, so the linear
            // layout manager is set once per full invalidation.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.dialogRvAbandon, LayoutManagers.linear());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.mIsSaveEnable
        flag 1 (0x2L): dialog
        flag 2 (0x4L): null
    flag mapping end*/
}
