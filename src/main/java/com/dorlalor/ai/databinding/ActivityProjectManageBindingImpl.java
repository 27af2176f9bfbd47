/*
 * Binds the project-management layout to a ProjectManageViewModel and a TitleBarEntry, and updates
 * views only for the inputs that changed. Each setter or observed change sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits and runs only the
 * branches whose masks match. The view model's items list is watched as local field 0 and the
 * included title bar as field 1, so their changes arrive through onFieldChange. Clicks on the text
 * view at index 1 use mCallback27, and _internalCallbackOnClick calls onBackPressed on the current
 * view model.
 */
package com.dorlalor.ai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;
import com.dorlalor.ai.viewmodel.ProjectManageViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivityProjectManageBindingImpl extends ActivityProjectManageBinding implements com.dorlalor.ai.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener mCallback27;

    static {
        // Eight binding slots. The root at index 0 includes the title bar layout, whose binding
        // lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0 /* includes*/,
            new String[]{"layout_lib_title_bar"},
            new int[]{3},
            new int[]{R.layout.layout_lib_title_bar});
        // These views have ids but no expressions. They are mapped to slots 4 to 7 so the
        // constructor can cast them by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.btn_add, 6);
        sViewsWithIds.put(R.id.btn_choose, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public ActivityProjectManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an eight-element array indexed by the slot
        // numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityProjectManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the items list (0) and the title bar
        // binding (1).
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (com.dorlalor.ai.databinding.LayoutLibTitleBarBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        setContainedBinding(this.libTitleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker that was used to find this view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.dorlalor.ai.generated.callback.OnClickListener(this, 1);
        // This is called last so that mCallback27 already exists when the first full pass attaches
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed in. 0x10 alone is enough because every
                // branch mask in executeBindings includes 0x10, so every binding reruns.
                mDirtyFlags = 0x10L;
        }
        libTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while this binding or the included title bar still has work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (libTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 61: titleEntry, 39: projectModel
        if (61 == variableId) {
            setTitleEntry((com.dorlalor.ai.entity.TitleBarEntry) variable);
        }
        else if (39 == variableId) {
            setProjectModel((ProjectManageViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleEntry(@Nullable com.dorlalor.ai.entity.TitleBarEntry TitleEntry) {
        // The field is written before the flag is set, so the next executeBindings reads the new
        // value.
        this.mTitleEntry = TitleEntry;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setProjectModel(@Nullable ProjectManageViewModel ProjectModel) {
        this.mProjectModel = ProjectModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included title bar observes with the same owner.
        libTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result makes the base class schedule a rebind. Unknown local field ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeProjectModelItems((androidx.databinding.ObservableList<com.dorlalor.lib_db.entity.Project>) object, fieldId);
            case 1 :
                return onChangeLibTitleBar((LayoutLibTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProjectModelItems(androidx.databinding.ObservableList<com.dorlalor.lib_db.entity.Project> ProjectModelItems, int fieldId) {
        // Only fieldId 0 marks the list dirty. Any other id is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLibTitleBar(LayoutLibTitleBarBinding LibTitleBar, int fieldId) {
        // Records bit 0x2 when the title bar reports a change with fieldId 0.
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
        // The flags are taken and cleared under the lock. A setter called during this pass
        // therefore sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorlalor.ai.entity.TitleBarEntry titleEntry = mTitleEntry;
        androidx.databinding.ObservableList<com.dorlalor.lib_db.entity.Project> projectModelItems = null;
        ItemBinding projectModelItemBinding = null;
        ProjectManageViewModel projectModel = mProjectModel;

        // 0x19 combines items (0x1), projectModel (0x8) and full refresh (0x10). For example,
        // after setProjectModel alone the flags are 0x8, and 0x8 & 0x19 = 0x8, so the list is read
        // again.
        if ((dirtyFlags & 0x19L) != 0) {



                // With no view model, both the list and the item binding stay null.
                if (projectModel != null) {
                    // read projectModel.items
                    projectModelItems = projectModel.getItems();
                    // read projectModel.itemBinding
                    projectModelItemBinding = projectModel.getItemBinding();
                }
            // Registers the current list as field 0, or drops the old registration when the list
            // is null. This lets later list changes reach onChangeProjectModelItems.
            updateRegistration(0, projectModelItems);
        }
        // 0x14 is titleEntry (0x4) or full refresh (0x10). After setTitleEntry alone the flags are
        // 0x4, and 0x4 & 0x19 = 0, so only this branch runs.
        if ((dirtyFlags & 0x14L) != 0) {

            this.libTitleBar.setTitleBarEntry(titleEntry);
        }
        // Runs only after invalidateAll. It does the setup that depends on no variable.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback27);
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView2, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView2, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        // Uses the list and item binding read above; both are null when there is no view model.
        if ((dirtyFlags & 0x19L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, projectModelItemBinding, projectModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
        // Lets the included title bar apply its pending changes, including the entry just set, in
        // this same pass.
        executeBindingsOn(libTitleBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // projectModel
        ProjectManageViewModel projectModel = mProjectModel;
        // projectModel != null
        boolean projectModelJavaLangObjectNull = false;



        // sourceId is not checked, so any click routed here triggers the back action.
        projectModelJavaLangObjectNull = (projectModel) != (null);
        if (projectModelJavaLangObjectNull) {




            projectModel.onBackPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): projectModel.items
        flag 1 (0x2L): libTitleBar
        flag 2 (0x4L): titleEntry
        flag 3 (0x8L): projectModel
        flag 4 (0x10L): null
    flag mapping end*/
}
