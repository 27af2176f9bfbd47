/*
 * Binds one StudentAndScore to a row of three text views: an exam number, a name with a gender
 * icon on its right, and a score line. setStuScore stores the object and sets bit 0x1, and
 * invalidateAll sets 0x2. Both then request a rebind. executeBindings later takes and clears the
 * bits under the object's lock, and if either bit is set it rereads every value and pushes all of
 * them to the views. No observable fields are registered, so changes made inside the object appear
 * only after setStuScore or invalidateAll runs again.
 */
package com.dorlalor.ai.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorlalor.ai.R;
import com.dorlalor.ai.util.RunTestUtil;
import com.dorlalor.lib_db.entity.StudentAndScore;
import com.lib.base.entry.Score;

public class ItemWriteScoreToIcBindingImpl extends ItemWriteScoreToIcBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemWriteScoreToIcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the layout's binding tags: the root
        // LinearLayout goes in slot 0 and the three text views in slots 1 to 3. There is no id map
        // or include list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemWriteScoreToIcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Slot 2 becomes tvExamNumber, slot 1
        // tvName and slot 3 tvScore.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags are cleared once the views are mapped, and setRootTag then ties the
        // root view to this binding.
        this.mboundView0.setTag(null);
        this.tvExamNumber.setTag(null);
        this.tvName.setTag(null);
        this.tvScore.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views stay empty until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones start value with the full-rebind bit,
                // which falls inside the 0x3 mask checked in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value a new instance starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 56 is the stuScore id, the same id passed to notifyPropertyChanged. Any other id returns
        // false so the caller knows this layout has no such variable.
        if (56 == variableId) {
            setStuScore((com.dorlalor.lib_db.entity.StudentAndScore) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStuScore(@Nullable com.dorlalor.lib_db.entity.StudentAndScore StuScore) {
        this.mStuScore = StuScore;
        synchronized(this) {
            // The lock keeps this update from interleaving with executeBindings, which reads and
            // zeroes the flags in one step.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every callback falls through and returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags together means a change that arrives during the pass sets
        // fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass works on one object even if setStuScore runs
        // meanwhile.
        StudentAndScore stuScore = mStuScore;
        Drawable stuScoreIsBoyIcoSexMaleIcoSexFemale = null;
        String stuScoreStudentName = null;
        Score stuScoreScore = null;
        String stuScoreScoreExamNumber = null;
        String stringChengji = null;
        boolean stuScoreIsBoy = false;

        // 0x3 covers both a new stuScore (0x1) and a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null stuScore, the name and exam number bind as null, isBoy stays false
                // so the female icon is chosen, and the score text is built from a null Score.
                if (stuScore != null) {
                    // read stuScore.score
                    stuScoreScore = stuScore.getScore();
                    // read stuScore.studentName
                    stuScoreStudentName = stuScore.getStudentName();
                    // read stuScore.isBoy
                    stuScoreIsBoy = stuScore.isBoy();
                }
                // Bits 0x8 and 0x4 record which branch of the icon choice is taken, matching the
                // flag mapping at the end of the class.
                if((dirtyFlags & 0x3L) != 0) {
                    if(stuScoreIsBoy) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                if (stuScoreScore != null) {
                    // read stuScore.score.examNumber
                    stuScoreScoreExamNumber = stuScoreScore.getExamNumber();
                }
                // read RunTestUtil.getTestAchievement3(stuScore.score)
                String runTestUtilGetTestAchievement3 = RunTestUtil.getTestAchievement3(stuScoreScore);
                // read (stuScore.isBoy) ? (@drawable/ico_sex_male) : (@drawable/ico_sex_female)
                stuScoreIsBoyIcoSexMaleIcoSexFemale = AppCompatResources.getDrawable(tvName.getContext(), ((stuScoreIsBoy) ? (R.drawable.ico_sex_male) : (R.drawable.ico_sex_female)));
                // read ("成绩：") + (RunTestUtil.getTestAchievement3(stuScore.score))
                stringChengji = ("成绩：") + (runTestUtilGetTestAchievement3);
        }
        // All four setters run together, so either dirty bit refreshes every view.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvExamNumber, stuScoreScoreExamNumber);
            TextViewBindingAdapter.setDrawableRight(this.tvName, stuScoreIsBoyIcoSexMaleIcoSexFemale);
            TextViewBindingAdapter.setText(this.tvName, stuScoreStudentName);
            TextViewBindingAdapter.setText(this.tvScore, stringChengji);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stuScore
        flag 1 (0x2L): null
        flag 2 (0x4L): !stuScore.isBoy
        flag 3 (0x8L): stuScore.isBoy
    flag mapping end*/
}
