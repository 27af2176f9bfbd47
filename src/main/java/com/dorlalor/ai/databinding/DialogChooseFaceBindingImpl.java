/*
 * Binds a ChooseFaceDialog to the dialog_choose_face card. Its items list and item binding feed
 * one RecyclerView, which also gets a grid layout manager on full passes. Three dirty bits record
 * what changed: items, dialog and full pass. setMChooseFace and the items list's change callback
 * set bits and request a rebind. executeBindings takes and clears the bits under a lock, then
 * updates the list. The items list is registered again on each pass, so the listener follows the
 * current list.
 */
package com.dorlalor.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;
import com.dorlalor.ai.util.inputType.face.ChooseFaceDialog;

public class DialogChooseFaceBindingImpl extends DialogChooseFaceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The name text view and the close image have no expressions and take slots 2 and 3. The card
     * at slot 0 and the list at slot 1 are found by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dialog_face_tv_name, 2);
        sViewsWithIds.put(R.id.act_home_iv_close, 3);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public DialogChooseFaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count for indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogChooseFaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable, the items list, registered under id 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Only the card and the list carry binding tags, so only those two are cleared.
        this.actHomeRvClassroom.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the full-pass bit. Both masks in executeBindings include it, so the
                // next pass sets both the layout manager and the adapter.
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
        // 27: variable id of mChooseFace
        if (27 == variableId) {
            setMChooseFace((ChooseFaceDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMChooseFace(@Nullable ChooseFaceDialog MChooseFace) {
        this.mMChooseFace = MChooseFace;
        synchronized(this) {
            // Bit 1 lies within 0x7 but not 0x4, so a new dialog re-reads items and binding but
            // leaves the layout manager alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMChooseFaceItems((androidx.databinding.ObservableArrayList<com.lib.base.entry.Student>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMChooseFaceItems(androidx.databinding.ObservableArrayList<com.lib.base.entry.Student> MChooseFaceItems, int fieldId) {
        // Only fieldId 0 counts. It sets bit 0, so only the adapter is refreshed.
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
            // The bits are taken and cleared under the lock, so changes that arrive during the
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.lib.base.entry.Student> mChooseFaceItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.lib.base.entry.Student> mChooseFaceBinding = null;
        com.dorlalor.ai.util.inputType.face.ChooseFaceDialog mChooseFace = mMChooseFace;

        // 0x7 covers all three bits, so any change re-reads both values. With a null dialog both
        // stay null and the listener on the old list is removed.
        if ((dirtyFlags & 0x7L) != 0) {


                if (mChooseFace != null) {
                    // read mChooseFace.items
                    mChooseFaceItems = mChooseFace.getItems();
                    // read mChooseFace.binding
                    mChooseFaceBinding = mChooseFace.getBinding();
                }
                updateRegistration(0, mChooseFaceItems);
        }
        // Only a full pass sets the layout manager; it is not replaced when the dialog or the list
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.actHomeRvClassroom, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(3, 10));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a change to items alone gives flags 0x1. 0x1 & 0x4 is 0, so the layout step
            // is skipped, while 0x1 & 0x7 is nonzero, so the adapter is reset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.actHomeRvClassroom, mChooseFaceBinding, mChooseFaceItems, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mChooseFace.items
        flag 1 (0x2L): mChooseFace
        flag 2 (0x4L): null
    flag mapping end*/
}
