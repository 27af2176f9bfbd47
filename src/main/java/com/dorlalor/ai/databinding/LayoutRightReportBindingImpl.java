/*
 * Implements LayoutRightReportBinding by handing one click command from the ReportViewModel to all
 * three views. There are no observable fields, so the dirty mask has only two bits: 0x1 when a new
 * model is set and 0x2 for a full invalidate. setReportModel or invalidateAll sets a bit and
 * requests a rebind. executeBindings then clears the mask, reads getBindClick once and assigns it
 * to the back, query and save views.
 */
package com.dorlalor.ai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.viewmodel.ReportViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class LayoutRightReportBindingImpl extends LayoutRightReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; every bound view comes from its layout tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll replaces the mask with 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutRightReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four view slots: 0 is the root, 1 the back text view, 2 the save button and 3 the query
        // button; note that the super call takes query from slot 3 and save from slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutRightReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which matches onFieldChange below returning false for everything.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (Button) bindings[3]
            , (Button) bindings[2]
            );
        this.layoutTvBack.setTag(null);
        this.layoutTvQuery.setTag(null);
        this.layoutTvSave.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 43 is the id of the report-model variable; any other id returns false.
        if (43 == variableId) {
            setReportModel((ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReportModel(@Nullable ReportViewModel ReportModel) {
        this.mReportModel = ReportModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportViewModel reportModel = mReportModel;
        BindingCommand<Integer> reportModelBindClickMvmBindingCommand = null;

        // Either bit leads to a fetch; with a null model, the null command is still passed to the
        // views.
        if ((dirtyFlags & 0x3L) != 0) {

                if (reportModel != null) {
                    reportModelBindClickMvmBindingCommand = reportModel.getBindClick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same command object goes to all three views.
            ViewAdapter.onClickBindViewId(this.layoutTvBack, reportModelBindClickMvmBindingCommand);
            ViewAdapter.onClickBindViewId(this.layoutTvQuery, reportModelBindClickMvmBindingCommand);
            ViewAdapter.onClickBindViewId(this.layoutTvSave, reportModelBindClickMvmBindingCommand);
        }
    }
}
