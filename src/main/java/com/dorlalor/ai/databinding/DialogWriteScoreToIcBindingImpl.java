/*
 * Connects a WriterHelper to the write-score dialog. Two RecyclerViews show the helper's finished
 * and waiting lists, a text view shows mWriteCardTips, and the finish button calls
 * helper.onFinishWriter. setHelper sets 0x8, observed list and field changes set 0x1, 0x2 and 0x4,
 * and invalidateAll sets 0x10. executeBindings copies and clears mDirtyFlags, then updates only
 * the views whose mask matches. The click listener and layout managers are attached only on a 0x10
 * pass.
 */
package com.dorlalor.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlalor.ai.BR;
import com.dorlalor.ai.R;

public class DialogWriteScoreToIcBindingImpl extends DialogWriteScoreToIcBinding implements com.dorlalor.ai.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views have ids but no expressions; mapBindings puts them at indices 5, 6 and
        // 7.
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.cvWriteFinish, 6);
        sViewsWithIds.put(R.id.cvWaitWrite, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public DialogWriteScoreToIcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots (0–7), matching the highest index used by the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogWriteScoreToIcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 slots are finishItems (0), waitItems (1) and mWriteCardTips (2), as dispatched by
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.btnFinish.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.rvFinishWrite.setTag(null);
        this.rvWaitWrite.setTag(null);
        this.tvWriteCardTips.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dorlalor.ai.generated.callback.OnClickListener(this, 1);
        // The first pass runs with only 0x10 set, which attaches mCallback1 and both layout
        // managers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches every mask that executeBindings tests, so all views are
                // refreshed.
                mDirtyFlags = 0x10L;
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
        // 19 is the helper's variable id; any other id returns false.
        if (19 == variableId) {
            setHelper((com.dorlalor.ai.util.writerCard.WriterHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHelper(@Nullable com.dorlalor.ai.util.writerCard.WriterHelper Helper) {
        this.mHelper = Helper;
        synchronized(this) {
            // 0x8 lies inside the 0x19, 0x1a and 0x1c masks, so a new helper refreshes both lists
            // and the tips text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to the observable registered under the same number in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeHelperFinishItems((androidx.databinding.ObservableList<com.dorlalor.lib_db.entity.StudentAndScore>) object, fieldId);
            case 1 :
                return onChangeHelperWaitItems((androidx.databinding.ObservableList<com.dorlalor.lib_db.entity.StudentAndScore>) object, fieldId);
            case 2 :
                return onChangeHelperMWriteCardTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHelperFinishItems(androidx.databinding.ObservableList<com.dorlalor.lib_db.entity.StudentAndScore> Helper_finishItems, int fieldId) {
        // Only a BR._all change marks the list dirty; true lets the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHelperWaitItems(androidx.databinding.ObservableList<com.dorlalor.lib_db.entity.StudentAndScore> Helper_waitItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHelperMWriteCardTips(androidx.databinding.ObservableField<java.lang.String> Helper_mWriteCardTips, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so changes during this pass set
            // bits for the next one.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.dorlalor.lib_db.entity.StudentAndScore> helperFinishItems = null;
        androidx.databinding.ObservableList<com.dorlalor.lib_db.entity.StudentAndScore> helperWaitItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.dorlalor.lib_db.entity.StudentAndScore> helperFinishBinding = null;
        java.lang.String helperMWriteCardTips1 = null;
        com.dorlalor.ai.util.writerCard.WriterHelper helper = mHelper;
        androidx.databinding.ObservableField<java.lang.String> helperMWriteCardTips = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.dorlalor.lib_db.entity.StudentAndScore> helperWaitBinding = null;

        if ((dirtyFlags & 0x1fL) != 0) {


        // Runs for a new helper, a full invalidate, or a finishItems change. The list and its item
        // binding are read together so the adapter always receives a matching pair.
        if ((dirtyFlags & 0x19L) != 0) {

                if (helper != null) {
                    // read Helper.finishItems
                    helperFinishItems = helper.getFinishItems();
                    // read Helper.finishBinding
                    helperFinishBinding = helper.getFinishBinding();
                }
                // Moves slot 0's listener to the current list, or drops it when the list is null.
                updateRegistration(0, helperFinishItems);
        }
        if ((dirtyFlags & 0x1aL) != 0) {


                if (helper != null) {
                    // read Helper.waitItems
                    helperWaitItems = helper.getWaitItems();
                    // read Helper.waitBinding
                    helperWaitBinding = helper.getWaitBinding();
                }
                // Same as slot 0, but for waitItems.
                updateRegistration(1, helperWaitItems);
        }
        if ((dirtyFlags & 0x1cL) != 0) {


                if (helper != null) {
                    // read Helper.mWriteCardTips
                    helperMWriteCardTips = helper.getMWriteCardTips();
                }
                // Registers the tips field, so a set() on it marks 0x4.
                updateRegistration(2, helperMWriteCardTips);


                // The text stays null when the helper or the field is null.
                if (helperMWriteCardTips != null) {
                    // read Helper.mWriteCardTips.get()
                    helperMWriteCardTips1 = helperMWriteCardTips.get();
                }
        }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // These run only on a full invalidate, not on setHelper. The finished list gets a
            // linear layout and the waiting list a 3-column grid.
            this.btnFinish.setOnClickListener(mCallback1);
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.rvFinishWrite, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.rvWaitWrite, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(3));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Only the item binding and list are passed; the other arguments are null. Both are
            // null when no helper is set.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvFinishWrite, helperFinishBinding, helperFinishItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Fed by waitItems and waitBinding; refreshed on 0x1a passes.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvWaitWrite, helperWaitBinding, helperWaitItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Shows the current mWriteCardTips value, which is null when it is unset.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWriteCardTips, helperMWriteCardTips1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Helper != null
        boolean helperJavaLangObjectNull = false;
        // Helper
        com.dorlalor.ai.util.writerCard.WriterHelper helper = mHelper;



        // mHelper is read at click time, so a click before any helper is set does nothing.
        helperJavaLangObjectNull = (helper) != (null);
        if (helperJavaLangObjectNull) {




            // The clicked view is passed through to the helper.
            helper.onFinishWriter(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Helper.finishItems
        flag 1 (0x2L): Helper.waitItems
        flag 2 (0x4L): Helper.mWriteCardTips
        flag 3 (0x8L): Helper
        flag 4 (0x10L): null
    flag mapping end*/
}
