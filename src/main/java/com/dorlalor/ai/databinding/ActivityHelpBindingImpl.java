/*
 * Binds the help layout to a HelpViewModel and a TitleBarEntry through one dirty-flag word.
 * Setters and the list callback set bits under the lock, requestRebind schedules a pass, and
 * executeBindings takes and clears the bits, then reruns only the blocks whose masks they hit. The
 * included title bar binding is driven from here: invalidation and the lifecycle owner are passed
 * down to it, and every pass ends by flushing it.
 */
package com.dorlalor.ai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;
import com.dorlalor.ai.viewmodel.HelpViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The help screen: the title entry goes to the included title bar and the model's help pages
 * fill the list.
 */
public class ActivityHelpBindingImpl extends ActivityHelpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 root, 1 the page list, 2 the included title bar under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Root slot 0 holds one include, the title bar, whose binding mapBindings puts in slot 2.
        sIncludes.setIncludes(0,
            new String[] {"layout_lib_title_bar"},
            new int[] {2},
            new int[] {R.layout.layout_lib_title_bar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public ActivityHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is helpModel.items, slot 1 the title bar binding.
        super(bindingComponent, root, 2
            , (com.dorlalor.ai.databinding.LayoutLibTitleBarBinding) bindings[2]
            );
        // Ties the title bar to this binding, which flushes it at the end of each of its own
        // passes.
        setContainedBinding(this.libTitleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view again.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x10, so the first pass runs every block,
        // including the one-time layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 is in all three masks, so the next pass redoes
                // everything.
                mDirtyFlags = 0x10L;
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
        // Work pending in the title bar counts as pending here too.
        if (libTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 61: titleEntry, 18: helpModel
        if (61 == variableId) {
            setTitleEntry((com.dorlalor.ai.entity.TitleBarEntry) variable);
        }
        else if (18 == variableId) {
            setHelpModel((HelpViewModel) variable);
        }
        else {
            // Unknown ids report false, so the caller can tell the layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleEntry(@Nullable com.dorlalor.ai.entity.TitleBarEntry TitleEntry) {
        this.mTitleEntry = TitleEntry;
        synchronized(this) {
            // Example: 0x4 hits only mask 0x14, so the next pass re-sends the entry to the title
            // bar and leaves the list alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setHelpModel(@Nullable HelpViewModel HelpModel) {
        this.mHelpModel = HelpModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        // Schedules the pass rather than running it, so several setters called in a row merge into
        // one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        libTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model's item list and 1 is the title bar binding; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHelpModelItems((androidx.databinding.ObservableList<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeLibTitleBar((LayoutLibTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHelpModelItems(androidx.databinding.ObservableList<java.lang.Integer> HelpModelItems, int fieldId) {
        // Only field id 0 marks the list dirty; other ids leave the flags as they are and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLibTitleBar(LayoutLibTitleBarBinding LibTitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only makes a pass run, so executeBindingsOn flushes the title bar.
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
            // Taking and clearing the flags under the lock means a change made during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorlalor.ai.entity.TitleBarEntry titleEntry = mTitleEntry;
        HelpViewModel helpModel = mHelpModel;
        androidx.databinding.ObservableList<java.lang.Integer> helpModelItems = null;
        ItemBinding<java.lang.Integer> helpModelItemBinding = null;

        // 0x19 covers the items, helpModel or full invalidation. With a null model, the list and
        // the item binding stay null.
        if ((dirtyFlags & 0x19L) != 0) {

                if (helpModel != null) {
                    // read helpModel.items
                    helpModelItems = helpModel.getItems();
                    // read helpModel.itemBinding
                    helpModelItemBinding = helpModel.getItemBinding();
                }
                // Moves the list listener to the current list, or drops it when the list is null,
                // so only the list the adapter shows reports changes.
                updateRegistration(0, helpModelItems);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.libTitleBar.setTitleBarEntry(titleEntry);
        }
        // Only full invalidation sets the linear layout manager; model or list changes keep the
        // existing one.
        if ((dirtyFlags & 0x10L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView1, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Example: an item added to the list sets 0x1, which hits 0x19 here but neither 0x14
            // nor 0x10, so only the adapter is refreshed.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, helpModelItemBinding, helpModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
        // Flushes whatever the title bar has pending after the entry was handed to it above, so a
        // new entry shows in this same pass.
        executeBindingsOn(libTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): helpModel.items
        flag 1 (0x2L): libTitleBar
        flag 2 (0x4L): titleEntry
        flag 3 (0x8L): helpModel
        flag 4 (0x10L): null
    flag mapping end*/
}
