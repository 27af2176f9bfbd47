/*
 * Shows one Mark in six text views: grade name, sex, project name, the comparison sign joined to
 * the result, score and level. setMark, or setVariable with id 30, stores the mark, sets bit 0x1
 * and requests a rebind. executeBindings later reads every field and writes all six views whenever
 * bit 0x1 or the full bit 0x2 is set. The grade code is turned into text by Student.getGradeName,
 * and sign and result are concatenated with null parts replaced by empty strings. There is no
 * click handling and no observed field.
 */
package com.dorlalor.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * One row of a scoring standard: grade name, sex, project, result (with its comparison sign),
 * score and level. Dirty bits: 0x1 mark set, 0x2 full rebind.
 */
public class ItemMarkDataBindingImpl extends ItemMarkDataBinding {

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
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;

    public ItemMarkDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 bound views: index 0 is the row layout and 1 to 6 are the text views in display order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMarkDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so edits inside a Mark object are not observed; only a new setMark call
        // refreshes the row.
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
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // The full bit 0x2 alone guarantees one complete pass before any mark is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending 0x1 bit, which is harmless because both bits fall
                // in the same 0x3 mask.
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
        // 30 is the same id setMark reports through notifyPropertyChanged; other ids return false
        // and store nothing.
        if (30 == variableId) {
            setMark((com.dorlalor.lib_db.entity.Mark) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMark(@Nullable com.dorlalor.lib_db.entity.Mark Mark) {
        this.mMark = Mark;
        synchronized(this) {
            // Bit 0x1 lies in the 0x3 mask, and there is no equality check, so any setMark call,
            // even with the same object, rewrites all six views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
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
            // Reading and clearing the bits under one lock keeps a setMark that runs during the
            // pass from being lost.
            mDirtyFlags = 0;
        }
        com.dorlalor.lib_db.entity.Mark mark = mMark;
        java.lang.String markGrade = null;
        java.lang.String studentGetGradeNameMarkGrade = null;
        java.lang.String markSex = null;
        java.lang.String markProjectName = null;
        java.lang.String markFh = null;
        java.lang.String markResult = null;
        java.lang.String markFhMarkResult = null;
        java.lang.String markScore = null;
        java.lang.String markLevel = null;

        // Example: fh ">=" with result "12.5" gives ">=12.5"; fh null with result "8" gives "8";
        // both null give "". With a null mark every field stays null, getGradeName is still called
        // with null, and the joined column becomes "".
        if ((dirtyFlags & 0x3L) != 0) {

                if (mark != null) {
                    markGrade = mark.getGrade();
                    markSex = mark.getSex();
                    markProjectName = mark.getProjectName();
                    markFh = mark.getFh();
                    markResult = mark.getResult();
                    markScore = mark.getScore();
                    markLevel = mark.getLevel();
                }
                // read Student.getGradeName(mark.grade): the grade code is shown as its name
                studentGetGradeNameMarkGrade = com.lib.base.entry.Student.getGradeName(markGrade);
                // read ((mark.fh) ?? ("")) + ((mark.result) ?? (""))
                markFhMarkResult = ((markFh != null) ? (markFh) : ("")) + ((markResult != null) ? (markResult) : (""));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The six views are written together; a field that is null leaves its view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, studentGetGradeNameMarkGrade);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, markSex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, markProjectName);
            // This column never receives null, unlike the others, because the join always yields
            // at least an empty string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, markFhMarkResult);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, markScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, markLevel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mark
        flag 1 (0x2L): null
    flag mapping end*/
}
