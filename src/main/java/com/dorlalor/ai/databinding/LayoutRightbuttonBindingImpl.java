/*
 * Implements LayoutRightbuttonBinding by giving one click command from the QueryViewModel to the
 * excel, query and upload buttons and to the back text view. No observable fields are tracked, so
 * the mask uses two bits: 0x1 for a new model and 0x2 for a full invalidate. setQueryModel or
 * invalidateAll sets a bit and requests a rebind. executeBindings clears the mask, reads
 * getOnBindingClick once and assigns it to all four views.
 */
package com.dorlalor.ai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.viewmodel.QueryViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class LayoutRightbuttonBindingImpl extends LayoutRightbuttonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every bound view is found through its layout tag rather than by id.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits stay set until invalidateAll in the constructor replaces the mask with 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutRightbuttonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five view slots: 0 is the root LinearLayout, 1 the back text view, 2 upload, 3 query and
        // 4 excel, matching the casts in the super call below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutRightbuttonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, consistent with onFieldChange returning false.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (Button) bindings[3]
            , (Button) bindings[2]
            , (TextView) bindings[1]
            );
        this.layoutBtnExcel.setTag(null);
        this.layoutBtnQuery.setTag(null);
        this.layoutBtnUpload.setTag(null);
        this.layoutTvBack.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is matched by the 0x3 test in executeBindings, so a full invalidate
                // refetches the command just as a new model does.
                mDirtyFlags = 0x2L;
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
        // 42 is the id of the query-model variable; other ids return false and change nothing.
        if (42 == variableId) {
            setQueryModel((QueryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQueryModel(@Nullable QueryViewModel QueryModel) {
        this.mQueryModel = QueryModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so nothing can report a field change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QueryViewModel queryModel = mQueryModel;
        BindingCommand<Integer> queryModelOnBindingClickMvmBindingCommand = null;

        // Either bit triggers the fetch; with a null model, the null command is still handed to
        // every view.
        if ((dirtyFlags & 0x3L) != 0) {

                if (queryModel != null) {
                    queryModelOnBindingClickMvmBindingCommand = queryModel.getOnBindingClick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // One command object serves all four views.
            ViewAdapter.onClickBindViewId(this.layoutBtnExcel, queryModelOnBindingClickMvmBindingCommand);
            ViewAdapter.onClickBindViewId(this.layoutBtnQuery, queryModelOnBindingClickMvmBindingCommand);
            ViewAdapter.onClickBindViewId(this.layoutBtnUpload, queryModelOnBindingClickMvmBindingCommand);
            ViewAdapter.onClickBindViewId(this.layoutTvBack, queryModelOnBindingClickMvmBindingCommand);
        }
    }
}
