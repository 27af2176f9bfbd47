/*
 * Implements the item_query row binding: it caches the twelve views found in the inflated tree,
 * tracks which inputs changed in the mDirtyFlags bit set, and in executeBindings copies fields of
 * the bound QueryItem into the text views. Setters store a variable, set its bit and request a
 * rebind. The position ObservableInt is registered as local field 0, so its changes set bit 0x1
 * through onFieldChange. A root click goes to _internalCallbackOnClick, which hands the current
 * QueryItem to the current OnItemClick; long clicks go through the view model's onLongClickItem
 * command.
 */
package com.dorlalor.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemQueryBindingImpl extends ItemQueryBinding implements com.dorlalor.ai.generated.callback.OnClickListener.Listener {

    /**
     * Both null here means mapBindings resolves the views only by their binding tags, with no
     * included layouts and no id lookups.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView1 is a plain View whose visibility follows queryItem.double; TextViews 2 to 11
     * show position, student name, exam number, sex, bxNum, project name, achievement, test score,
     * start time and state.
     */
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback16;

    public ItemQueryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 12-slot array indexed by binding slot;
        // the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemQueryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single ObservableInt
        // (queryItem.position) registered at id 0 in executeBindings.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag each view carried for mapping once its slot is captured;
        // setRootTag below ties the root to this instance so bind() can find it again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.dorlalor.ai.generated.callback.OnClickListener(this, 1);
        // The click callback above is built with this binding as listener and source id 1, which
        // _internalCallbackOnClick ignores because it is the only callback. This call makes the
        // first pass run with bit 0x10, the only path that attaches that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags with 0x10; every mask tested in
                // executeBindings (0x10, 0x18, 0x19, 0x1c, 0x1d) contains 0x10, so this one bit
                // reapplies every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps numeric variable ids to setters; the ids match those each setter passes to
        // notifyPropertyChanged (35, 42, 41). An unknown id returns false and changes nothing, and
        // a value of the wrong type throws ClassCastException.
        if (35 == variableId) {
            setOnitem((com.lib.base.interfaces.OnItemClick) variable);
        }
        else if (42 == variableId) {
            setQueryModel((com.dorlalor.ai.viewmodel.QueryViewModel) variable);
        }
        else if (41 == variableId) {
            setQueryItem((com.dorlalor.ai.entity.QueryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnitem(@Nullable com.lib.base.interfaces.OnItemClick Onitem) {
        this.mOnitem = Onitem;
        synchronized(this) {
            // No branch of executeBindings tests bit 0x2, so a new handler changes no view;
            // _internalCallbackOnClick reads mOnitem at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setQueryModel(@Nullable com.dorlalor.ai.viewmodel.QueryViewModel QueryModel) {
        this.mQueryModel = QueryModel;
        synchronized(this) {
            // Bit 0x4 matters only to the 0x1c branch, which reinstalls the long-click command on
            // the root.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setQueryItem(@Nullable com.dorlalor.ai.entity.QueryItem QueryItem) {
        this.mQueryItem = QueryItem;
        synchronized(this) {
            // Bit 0x8 drives the text, visibility, long-click and position branches, since every
            // displayed value is read through queryItem.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (queryItem.position) exists; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeQueryItemPosition((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQueryItemPosition(androidx.databinding.ObservableInt QueryItemPosition, int fieldId) {
        // Only a whole-object notification (BR._all) marks bit 0x1 and returns true; any other
        // field id returns false and schedules nothing.
        if (fieldId == com.dorlalor.ai.BR._all) {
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
            // Snapshot and reset under the lock, so a setter that runs during this pass sets fresh
            // bits that cause another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.lib.base.interfaces.OnItemClick Onitem = mOnitem;
        int queryItemPositionGet = 0;
        com.dorlalor.ai.viewmodel.QueryViewModel queryModel = mQueryModel;
        com.dorlalor.ai.entity.QueryItem queryItem = mQueryItem;
        java.lang.String queryItemStudentAndScoreSexStr = null;
        java.lang.String runTestUtilGetTestAchievement = null;
        java.lang.String queryItemStudentAndScoreScoreState = null;
        com.lib.base.entry.Score queryItemStudentAndScoreScore = null;
        java.lang.String queryItemStudentAndScoreScoreExamNumber = null;
        boolean queryItemDouble = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand queryModelOnLongClickItem = null;
        java.lang.String stringValueOfQueryItemPositionGet = null;
        java.lang.String queryItemStudentAndScoreScoreProjectNum = null;
        java.lang.String projectUtilGetProNameByNum = null;
        java.lang.String queryItemStudentAndScoreStudentName = null;
        java.lang.String runTestUtilGetTestScore = null;
        java.lang.String queryItemStudentAndScoreScoreStartTime = null;
        androidx.databinding.ObservableInt queryItemPosition = null;
        java.lang.String queryItemStudentAndScoreScoreBxNum = null;
        com.dorlalor.lib_db.entity.StudentAndScore queryItemStudentAndScore = null;

        // 0x1d combines position (0x1), queryModel (0x4), queryItem (0x8) and full refresh (0x10).
        // The inner masks narrow it: a position-only change (0x1) fails the 0x18 test and
        // recomputes just the position text.
        if ((dirtyFlags & 0x1dL) != 0) {

                if ((dirtyFlags & 0x18L) != 0) {
                        // With a null queryItem every derived string stays null and
                        // queryItemDouble stays false; the util calls below still run and receive
                        // null.
                        if (queryItem != null) {
                            // read queryItem.studentAndScore
                            queryItemStudentAndScore = queryItem.getStudentAndScore();
                            // read queryItem.double
                            queryItemDouble = queryItem.getDouble();
                        }
                        if (queryItemStudentAndScore != null) {
                            // read queryItem.studentAndScore.sexStr
                            queryItemStudentAndScoreSexStr = queryItemStudentAndScore.getSexStr();
                            // read queryItem.studentAndScore.score
                            queryItemStudentAndScoreScore = queryItemStudentAndScore.getScore();
                            // read queryItem.studentAndScore.studentName
                            queryItemStudentAndScoreStudentName = queryItemStudentAndScore.getStudentName();
                        }
                        // read RunTestUtil.getTestScore(queryItem.studentAndScore)
                        runTestUtilGetTestScore = com.dorlalor.ai.util.RunTestUtil.getTestScore(queryItemStudentAndScore);

                        // Score fields are read only when a score exists, otherwise they stay
                        // null; getProNameByNum is then passed null explicitly.
                        if (queryItemStudentAndScoreScore != null) {
                            // read queryItem.studentAndScore.score.examNumber
                            queryItemStudentAndScoreScoreExamNumber = queryItemStudentAndScoreScore.getExamNumber();
                            // read queryItem.studentAndScore.score.startTime
                            queryItemStudentAndScoreScoreStartTime = queryItemStudentAndScoreScore.getStartTime();
                            // read queryItem.studentAndScore.score.bxNum
                            queryItemStudentAndScoreScoreBxNum = queryItemStudentAndScoreScore.getBxNum();
                            // read queryItem.studentAndScore.score.projectNum
                            queryItemStudentAndScoreScoreProjectNum = queryItemStudentAndScoreScore.getProjectNum();
                            // read queryItem.studentAndScore.score.state
                            queryItemStudentAndScoreScoreState = queryItemStudentAndScoreScore.getState();
                        }
                        // read RunTestUtil.getTestAchievement(queryItem.studentAndScore.score)
                        runTestUtilGetTestAchievement = com.dorlalor.ai.util.RunTestUtil.getTestAchievement(queryItemStudentAndScoreScore);
                        // read ProjectUtil.getProNameByNum(queryItem.studentAndScore.score.projectNum)
                        projectUtilGetProNameByNum = com.dorlalor.ai.util.ProjectUtil.getProNameByNum(queryItemStudentAndScoreScore != null ? queryItemStudentAndScoreScoreProjectNum : null);
                }

                // 0x19 means position, queryItem or a full refresh changed.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (queryItem != null) {
                            // read queryItem.position
                            queryItemPosition = queryItem.getPosition();
                        }
                        // Registers the current position ObservableInt as local field 0, so later
                        // set() calls on it reach onFieldChange and set bit 0x1.
                        updateRegistration(0, queryItemPosition);

                        // A missing position displays as "0": queryItemPositionGet keeps its
                        // default 0 and String.valueOf(0) gives "0".
                        if (queryItemPosition != null) {
                            // read queryItem.position.get()
                            queryItemPositionGet = queryItemPosition.get();
                        }
                        // read String.valueOf(queryItem.position.get())
                        stringValueOfQueryItemPositionGet = java.lang.String.valueOf(queryItemPositionGet);
                }
        }
        // batch finished

        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full refresh, so the root is made long-clickable and given the shared
            // click listener once, not on every data change.
            this.mboundView0.setLongClickable(true);
            this.mboundView0.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // read queryModel.onLongClickItem
            queryModelOnLongClickItem = ((queryModel) != (null)) ? queryModel.getOnLongClickItem() : null;

            // Reapplied when queryModel or queryItem changes; the adapter gets both the item and
            // the command, which is null when queryModel is null.
            com.dorlalor.ai.viewAdapter.ViewAdapter.setOnLongClick(this.mboundView0, queryItem, queryModelOnLongClickItem);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // This 0x18 branch rewrites all ten item-derived views together, so a change to
            // position alone never touches them.
            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.mboundView1, queryItemDouble);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, queryItemStudentAndScoreScoreStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, queryItemStudentAndScoreScoreState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, queryItemStudentAndScoreStudentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, queryItemStudentAndScoreScoreExamNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, queryItemStudentAndScoreSexStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, queryItemStudentAndScoreScoreBxNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, projectUtilGetProNameByNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, runTestUtilGetTestAchievement);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, runTestUtilGetTestScore);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Position text has its own mask 0x19, so a position change alone updates only
            // mboundView2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfQueryItemPositionGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // queryItem
        com.dorlalor.ai.entity.QueryItem queryItem = mQueryItem;
        // Onitem != null
        boolean OnitemJavaLangObjectNull = false;
        // Onitem
        com.lib.base.interfaces.OnItemClick Onitem = mOnitem;



        // Reads mOnitem and mQueryItem at click time; with no handler the click is ignored, and a
        // null item is still passed to a present handler.
        OnitemJavaLangObjectNull = (Onitem) != (null);
        if (OnitemJavaLangObjectNull) {




            Onitem.onItem(queryItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): queryItem.position
        flag 1 (0x2L): Onitem
        flag 2 (0x4L): queryModel
        flag 3 (0x8L): queryItem
        flag 4 (0x10L): null
    flag mapping end*/
}
