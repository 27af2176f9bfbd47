/*
 * Concrete binding for the directory dialog. It maps the layout's views into a slot array and
 * connects the ChooseUploadDirDialog's observable item list and item binding to the RecyclerView.
 * A bit mask records what needs refreshing: 0x1 means the list contents changed, 0x2 means the
 * dialog variable was replaced, and 0x4 means full invalidation. The setter and the list-change
 * callback set bits under the instance lock. executeBindings then takes and clears those bits and
 * writes the new values to the views. The four-column grid layout manager is applied only on full
 * invalidation, but the adapter is refreshed when any of the three bits is set.
 */
package com.zensatia.service.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatia.service.dialog.log.ChooseUploadDirDialog;
import com.zensatia.service.entry.log.AppDirEntry;
import com.zensatia.service.service.BR;
import com.zensatia.service.service.R;
import com.zensatia.service.util.recyclerview.LayoutManagers;
import com.zensatia.service.widget.EteTextView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class DialogAppDirInfoBindingImpl extends DialogAppDirInfoBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 to 7 of the bindings array. Slot 0, the container, and slot 1, the
     * RecyclerView, are not in this map; they are found by their layout tags, which the
     * constructor then clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_tv_title, 2);
        sViewsWithIds.put(R.id.dialog_ns_container, 3);
        sViewsWithIds.put(R.id.dialog_et_input, 4);
        sViewsWithIds.put(R.id.dialog_btn_ok, 5);
        sViewsWithIds.put(R.id.dialog_btn_cancel, 6);
        sViewsWithIds.put(R.id.dialog_iv_close, 7);
    }

    public DialogAppDirInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, covering indices 0 to 7 used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogAppDirInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observer slot 0, which executeBindings fills with
        // the dialog's item list.
        super(bindingComponent, root, 1
            , (EteTextView) bindings[6]
            , (EteTextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (AppCompatEditText) bindings[4]
            , (AppCompatImageView) bindings[7]
            , (NestedScrollView) bindings[3]
            , (RecyclerView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the tags that were used to find these two views, now that they are held in
        // fields.
        this.dialogCvContainer.setTag(null);
        this.dialogRvDir.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind everything, including the layout manager, which is set
        // only under bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the whole mask instead of OR-ing into it. 0x4 alone is
                // enough, because executeBindings tests 0x7 for the list and adapter blocks and
                // 0x4 for the layout manager.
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
        // Only BR.chooseDialog is accepted; any other id returns false and leaves state unchanged.
        // A value of the wrong type makes the cast throw ClassCastException.
        if (BR.chooseDialog == variableId) {
            setChooseDialog((ChooseUploadDirDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChooseDialog(@Nullable ChooseUploadDirDialog ChooseDialog) {
        this.mChooseDialog = ChooseDialog;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read items and binding and reset the adapter, but
            // skip the layout manager.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.chooseDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the item list registered by updateRegistration(0, ...) in executeBindings;
        // other slots are never registered.
        switch (localFieldId) {
            case 0 :
                return onChangeChooseDialogItems((ObservableList<AppDirEntry>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChooseDialogItems(ObservableList<AppDirEntry> ChooseDialogItems, int fieldId) {
        // Only a change reported as BR._all sets 0x1 and returns true. Any other field id returns
        // false, so no rebind is requested for it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and clears them under the lock. A change that arrives while views are
        // being updated therefore sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChooseUploadDirDialog chooseDialog = mChooseDialog;
        ObservableList<AppDirEntry> chooseDialogItems = null;
        ItemBinding<AppDirEntry> chooseDialogBinding = null;

        // Any of the three bits re-reads the dialog. If chooseDialog is null, items and binding
        // stay null and the adapter is given nulls.
        if ((dirtyFlags & 0x7L) != 0) {



                if (chooseDialog != null) {
                    // read chooseDialog.items
                    chooseDialogItems = chooseDialog.getItems();
                    // read chooseDialog.binding
                    chooseDialogBinding = chooseDialog.getBinding();
                }
                // Points observer slot 0 at the current list, so later changes to that list reach
                // onFieldChange. Passing null drops the observer on the previous list.
                updateRegistration(0, chooseDialogItems);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // For example, after setChooseDialog only, dirtyFlags is 0x2, and 0x2 & 0x4 is 0. The
            // existing grid is kept and only the adapter block runs.
            LayoutManagers.setLayoutManager(this.dialogRvDir, LayoutManagers.grid(4));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Null adapter, item ids, view holder factory and differ config leave those choices to
            // the library's defaults.
            BindingRecyclerViewAdapters.setAdapter(this.dialogRvDir, chooseDialogBinding, chooseDialogItems, (BindingRecyclerViewAdapter)null, (BindingRecyclerViewAdapter.ItemIds)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null, (AsyncDifferConfig)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
