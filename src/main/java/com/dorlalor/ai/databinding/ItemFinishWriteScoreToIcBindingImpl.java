/*
 * Binds one StudentAndScore row by putting the student's name into tvName as text and a male or
 * female drawable at its right end. setStuScore, or setVariable with id 56, stores the student,
 * ORs in dirty bit 0x1 and asks for a rebind. executeBindings later takes and clears the bits
 * under the lock and rewrites tvName whenever either bit is set. No observable fields are tracked,
 * so onFieldChange never causes work.
 */
package com.dorlalor.ai.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorlalor.ai.R;
import com.dorlalor.lib_db.entity.StudentAndScore;

/**
 * One student whose score is already on a card: the name with the sex icon at its right.
 * Dirty bits: 0x1 stuScore set, 0x2 full rebind.
 */
public class ItemFinishWriteScoreToIcBindingImpl extends ItemFinishWriteScoreToIcBinding {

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

    public ItemFinishWriteScoreToIcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 2 bound views from root: index 0 is the LinearLayout root and
        // index 1 the name TextView passed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemFinishWriteScoreToIcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tags have done their job once mapBindings has read them, so they are cleared;
        // setRootTag then marks root as belonging to this binding.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills tvName even if no student is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: a pending 0x1 bit may be dropped because
                // executeBindings treats 0x1 and 0x2 alike through the 0x3 mask.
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
        // 56 is stuScore, the id WriterHelper's ItemBinding uses.
        if (56 == variableId) {
            setStuScore((StudentAndScore) variable);
        }
        else {
            variableSet = false;
        }
            // False for any id but 56 tells the caller this layout has no such variable, and
            // nothing is stored.
            return variableSet;
    }

    @Override
    public void setStuScore(@Nullable StudentAndScore StuScore) {
        this.mStuScore = StuScore;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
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
            // Taking and clearing the bits in one locked step means a setter running during the
            // pass sets a fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        StudentAndScore stuScore = mStuScore;
        String stuScoreStudentName = null;
        boolean stuScoreIsBoy = false;
        Drawable stuScoreIsBoyIcoSexMaleIcoSexFemale = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null student the name stays null and isBoy stays false, so the text is
                // cleared and the female icon is shown.
                if (stuScore != null) {
                    // read stuScore.studentName
                    stuScoreStudentName = stuScore.getStudentName();
                    // read stuScore.isBoy
                    stuScoreIsBoy = stuScore.isBoy();
                }
                // read (stuScore.isBoy) ? (@drawable/ico_sex_male) : (@drawable/ico_sex_female)
                stuScoreIsBoyIcoSexMaleIcoSexFemale = AppCompatResources.getDrawable(tvName.getContext(), ((stuScoreIsBoy) ? (R.drawable.ico_sex_male) : (R.drawable.ico_sex_female)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Icon and text come from the same pass, so they always describe the same student.
            TextViewBindingAdapter.setDrawableRight(this.tvName, stuScoreIsBoyIcoSexMaleIcoSexFemale);
            TextViewBindingAdapter.setText(this.tvName, stuScoreStudentName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stuScore
        flag 1 (0x2L): null
    flag mapping end*/
}
