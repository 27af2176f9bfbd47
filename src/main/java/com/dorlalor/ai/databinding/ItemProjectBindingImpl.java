/*
 * Fills one project row from a Project: four text views get name, tag, unit and type, and the
 * image view's visibility follows projectVm.isInvisible(name). Each of the three setters sets one
 * dirty bit and requests a rebind. executeBindings takes and clears the flags under the lock,
 * reads the project fields, and updates the texts and visibility when project, projectVm or a full
 * rebind is pending. The click listener goes on the image view only in the full pass, and a tap
 * calls del.onItem with the current project.
 */
package com.dorlalor.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * One project of the project list: name, number, unit and type, and a delete icon that hands the
 * project to del. The icon is hidden for projects the view model keeps (projectVm.isInvisible).
 * Dirty bits: 0x1 del set, 0x2 project set, 0x4 projectVm set, 0x8 full rebind.
 */
public class ItemProjectBindingImpl extends ItemProjectBinding implements com.dorlalor.ai.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    // listeners
    private final View.OnClickListener mCallback1;

    public ItemProjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six bound views: index 0 is the root row, 1 to 4 are the text views and 5 is the image
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemProjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero slots: Project and the view model are not observed, so changes inside them show
        // only after a setter or invalidateAll.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dorlalor.ai.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone makes every block run, since it is in 0xe and is also tested by itself
                // for the listener.
                mDirtyFlags = 0x8L;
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
        // Id 12 goes to del, 38 to project and 40 to projectVm; any other id returns false.
        if (12 == variableId) {
            setDel((com.lib.base.interfaces.OnItemClick) variable);
        }
        else if (38 == variableId) {
            setProject((com.dorlalor.lib_db.entity.Project) variable);
        }
        else if (40 == variableId) {
            setProjectVm((com.dorlalor.ai.viewmodel.ProjectManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDel(@Nullable com.lib.base.interfaces.OnItemClick Del) {
        this.mDel = Del;
        synchronized(this) {
            // Bit 0x1 is in no update mask, because del is read only at tap time; setting it
            // changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setProject(@Nullable com.dorlalor.lib_db.entity.Project Project) {
        this.mProject = Project;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setProjectVm(@Nullable com.dorlalor.ai.viewmodel.ProjectManageViewModel ProjectVm) {
        this.mProjectVm = ProjectVm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock keeps any bit set during this pass for the next one.
            mDirtyFlags = 0;
        }
        com.lib.base.interfaces.OnItemClick del = mDel;
        com.dorlalor.lib_db.entity.Project project = mProject;
        com.dorlalor.ai.viewmodel.ProjectManageViewModel projectVm = mProjectVm;
        java.lang.String projectName = null;
        java.lang.String projectTag = null;
        java.lang.String projectUnit = null;
        java.lang.String projectType = null;
        boolean projectVmIsInvisibleProjectName = false;

        // Mask 0xe covers project, projectVm and a full rebind. A null project leaves all four
        // strings null, and isInvisible is then asked about a null name.
        if ((dirtyFlags & 0xeL) != 0) {

                if (project != null) {
                    projectName = project.getName();
                    projectTag = project.getTag();
                    projectUnit = project.getUnit();
                    projectType = project.getType();
                }
                // With projectVm null the flag stays false, so isVisible receives true.
                if (projectVm != null) {
                    // read projectVm.isInvisible(project.name)
                    projectVmIsInvisibleProjectName = projectVm.isInvisible(projectName);
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // mCallback1 never changes, so it is attached only on a full pass and stays through
            // later partial ones.
            this.mboundView5.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, projectName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, projectTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, projectUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, projectType);
            // The flag is negated: isInvisible returning true passes false to isVisible.
            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.mboundView5, !projectVmIsInvisibleProjectName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read at tap time, so the project bound most recently is passed; a null
        // project is passed on as null.
        com.lib.base.interfaces.OnItemClick del = mDel;
        com.dorlalor.lib_db.entity.Project project = mProject;
        // With no handler the tap is dropped.
        if (del != null) {
            del.onItem(project);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): del
        flag 1 (0x2L): project
        flag 2 (0x4L): projectVm
        flag 3 (0x8L): null
    flag mapping end*/
}
