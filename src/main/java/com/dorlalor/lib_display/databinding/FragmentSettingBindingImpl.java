/*
 * Binds a settings screen layout to a ScreenSetViewModel. A TextView click calls the model's
 * onBackPressed, and a RecyclerView shows the model's items list through the model's item binding.
 * Changes are recorded as bits in mDirtyFlags: 0x1 for the items list, 0x2 for setModel and 0x4
 * for a full invalidate. requestRebind schedules a pass, and executeBindings takes and clears the
 * bits under the lock, then redoes only the view work those bits select. The items list is watched
 * through registration slot 0, so list changes come back through onFieldChange and set bit 0x1.
 */
package com.dorlalor.lib_display.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.lib_display.BR;
import com.dorlalor.lib_display.R;
import com.dorlalor.lib_display.generated.callback.OnClickListener;

public class FragmentSettingBindingImpl extends FragmentSettingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only rl_top has an id-only entry. Its index 3 puts it in bindings[3], which the private
        // constructor hands to the superclass as the RelativeLayout.
        sViewsWithIds.put(R.id.rl_top, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 4 views: indexes 0 to 2 hold the
        // bound views and index 3 holds rl_top.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable registration slots; executeBindings uses slot 0 for
        // setModel.items.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            );
        // -1 marks every bit dirty until invalidateAll below narrows the flags to 0x4.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags rather than ORing into them. Bit 0x4 alone makes every
                // block in executeBindings run, because each of its masks includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit means a pass is still owed. There are no included layouts, so there
            // are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller that the id is not handled here.
        if (BR.setModel == variableId) {
            setSetModel((com.dorlalor.lib_display.viewmodel.ScreenSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSetModel(@Nullable com.dorlalor.lib_display.viewmodel.ScreenSetViewModel SetModel) {
        this.mSetModel = SetModel;
        synchronized(this) {
            // Bit 0x2 makes the 0x7 blocks re-read items and the item binding from the new model,
            // and moves slot 0 to the new list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.setModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the items list registered in executeBindings. Any other slot returns
                // false, so no rebind is requested.
                return onChangeSetModelItems((androidx.databinding.ObservableList<com.dorlalor.lib_display.bean.Rule>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSetModelItems(androidx.databinding.ObservableList<com.dorlalor.lib_display.bean.Rule> SetModelItems, int fieldId) {
        // Only BR._all sets bit 0x1; any other field id returns false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change that arrives during
            // the pass sets new bits and asks for another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorlalor.lib_display.viewmodel.ScreenSetViewModel setModel = mSetModel;
        androidx.databinding.ObservableList<com.dorlalor.lib_display.bean.Rule> setModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.dorlalor.lib_display.bean.Rule> setModelItemsGetItemBinding = null;

        // 0x7 covers items, setModel and invalidate. For example, a list change alone (0x1) still
        // re-reads the model and re-sets the adapter.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null model leaves both the items and the item binding null, and the adapter
                // call below then receives nulls.
                if (setModel != null) {
                    // read setModel.items
                    setModelItems = setModel.items;
                    // read setModel.binding
                    setModelItemsGetItemBinding = setModel.binding;
                }
                // This moves the slot-0 listener to the current list, or drops it when the list is
                // null, so later list changes reach onChangeSetModelItems.
                updateRegistration(0, setModelItems);
        }
        // The click listener, the linear layout manager and the horizontal line manager do not
        // depend on the model, so they are set only on a full invalidate (0x4).
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback2);
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView2, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView2, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, setModelItemsGetItemBinding, setModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.dorlalor.lib_display.bean.Rule>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<com.dorlalor.lib_display.bean.Rule>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig<com.dorlalor.lib_display.bean.Rule>)null);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // setModel != null
        boolean setModelJavaLangObjectNull = false;
        // setModel
        com.dorlalor.lib_display.viewmodel.ScreenSetViewModel setModel = mSetModel;



        // mSetModel is read once into a local, so the check and the call use the same reference.
        // With no model set, the click does nothing.
        setModelJavaLangObjectNull = (setModel) != (null);
        if (setModelJavaLangObjectNull) {

            setModel.onBackPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): setModel.items
        flag 1 (0x2L): setModel
        flag 2 (0x4L): null
    flag mapping end*/
}
