/*
 * Implements the score-exception row binding with a two-way text field. testItem fields fill the
 * avatar, sex icon, name and exam number, and the EditText mirrors testItem.exceptionReason in
 * both directions. Setters set bits in mDirtyFlags and request a rebind; executeBindings snapshots
 * and clears those bits under the lock, then updates only the views whose mask matches.
 * exceptionReason is registered as observable local field 0 so its changes set bit 0x1. User edits
 * flow back through mboundView5androidTextAttrChanged, and root clicks call the current
 * OnItemClick with the current TestItem.
 */
package com.dorlalor.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlalor.ai.R;

public class ItemScoreExceptionBindingImpl extends ItemScoreExceptionBinding implements com.dorlalor.ai.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * view_line2 is resolved by id rather than by tag and lands in bindings slot 6, the last of
     * the seven slots allocated in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_line2, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView5;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback25;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the EditText reports a text change: it reads the current text and writes it
        // into testItem.exceptionReason. If the item or its field is null, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of TestItem.exceptionReason.get()
            //         is TestItem.exceptionReason.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // TestItem.exceptionReason
            androidx.databinding.ObservableField<java.lang.String> TestItemExceptionReason = null;
            // TestItem.exceptionReason != null
            boolean TestItemExceptionReasonJavaLangObjectNull = false;
            // TestItem
            com.dorlalor.ai.bean.TestItem TestItem = mTestItem;



            // One boolean serves both null checks; the second assignment below tests the field,
            // not the item.
            TestItemExceptionReasonJavaLangObjectNull = (TestItem) != (null);
            if (TestItemExceptionReasonJavaLangObjectNull) {




                TestItemExceptionReason = TestItem.getExceptionReason();

                TestItemExceptionReasonJavaLangObjectNull = (TestItemExceptionReason) != (null);
                if (TestItemExceptionReasonJavaLangObjectNull) {




                    // set() notifies the field's observers, including this binding's local field 0
                    // registration, which marks bit 0x1 and schedules another pass.
                    TestItemExceptionReason.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ItemScoreExceptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: indices 0 to 5 are found by tag, and index 6 by id through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemScoreExceptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field (exceptionReason). Slots 1, 4 and 3 become avatar, exam
        // number and name, and slot 6 becomes the divider.
        super(bindingComponent, root, 1
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        // Clears the binding tags used during mapping now that each view is held in a field.
        this.itemIvAvatar.setTag(null);
        this.itemTvExamNumber.setTag(null);
        this.itemTvName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatEditText) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.dorlalor.ai.generated.callback.OnClickListener(this, 1);
        // The first pass sets only 0x8, the bit that installs the click listener, the selected
        // state and the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings (0x8, 0xc, 0xd) contains 0x8, so this bit alone
                // refreshes every view.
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
        // Ids 33 and 59 match the values the setters pass to notifyPropertyChanged. Unknown ids
        // return false and a value of the wrong type throws ClassCastException.
        if (33 == variableId) {
            setOnItemClick((com.lib.base.interfaces.OnItemClick) variable);
        }
        else if (59 == variableId) {
            setTestItem((com.dorlalor.ai.bean.TestItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnItemClick(@Nullable com.lib.base.interfaces.OnItemClick OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            // No branch of executeBindings tests bit 0x2; the handler is read only when a click
            // happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setTestItem(@Nullable com.dorlalor.ai.bean.TestItem TestItem) {
        this.mTestItem = TestItem;
        synchronized(this) {
            // Bit 0x4 reloads name, photo, sex and stuNum, and re-reads exceptionReason so its
            // observer follows the new item.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (exceptionReason) exists; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTestItemExceptionReason((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTestItemExceptionReason(androidx.databinding.ObservableField<java.lang.String> TestItemExceptionReason, int fieldId) {
        // Only a BR._all notification marks bit 0x1; other field ids return false.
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
            // Snapshot and clear under the lock, so bits set during this pass trigger another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // TestItem
        com.dorlalor.ai.bean.TestItem TestItem = mTestItem;
        // testItem.exceptionReason
        androidx.databinding.ObservableField<java.lang.String> TestItemExceptionReason = null;
        // testItem.exceptionReason.get()
        java.lang.String TestItemExceptionReasonGet = null;
        // testItem.isBoy()
        boolean testItemIsBoy = false;
        // testItem.isBoy() ? R.drawable.ico_sex_male : R.drawable.ico_sex_female
        int TestItemIsBoyIcoSexMaleIcoSexFemale = 0;
        // testItem.studentPhoto
        java.lang.String TestItemStudentPhoto = null;
        // testItem.stuNum
        java.lang.String testItemStuNumber = null;
        // testItem.isBoy() ? R.mipmap.pic_ava_teacher_male : R.mipmap.pic_ava_teacher_female
        int TestItemIsBoyPicAvaTeacherMalePicAvaTeacherFemale = 0;
        // OnItemClick
        com.lib.base.interfaces.OnItemClick OnItemClick = mOnItemClick;
        // testItem.localPath
        java.lang.String testItemLocalPath = null;
        // testItem.name
        java.lang.String testItemName = null;
        // UserUtil.getUserAvatar(testItem.localPath, testItem.studentPhoto)
        java.lang.String userUtilGetUserAvatar = null;

        // 0xd is exceptionReason (0x1) plus testItem (0x4) plus full refresh (0x8). An
        // exceptionReason-only change (0x1) skips the 0xc block and just re-reads the field's
        // text.
        if ((dirtyFlags & 0xdL) != 0) {



                if ((dirtyFlags & 0xcL) != 0) {
                    // With a null item every string stays null and testItemIsBoy stays false, so
                    // the female sex icon and the female placeholder avatar are chosen.
                    if (TestItem != null) {
                        // read testItem.name
                        testItemName = TestItem.getName();
                        // read testItem.studentPhoto
                        TestItemStudentPhoto = TestItem.getStudentPhoto();
                        // read testItem.isBoy()
                        testItemIsBoy = TestItem.isBoy();
                        // read testItem.localPath
                        testItemLocalPath = TestItem.getLocalPath();
                        // read testItem.stuNum
                        testItemStuNumber = TestItem.getStuNum();
                    }
                    // read testItem.isBoy() ? R.drawable.ico_sex_male : R.drawable.ico_sex_female
                    TestItemIsBoyIcoSexMaleIcoSexFemale = (testItemIsBoy) ? (R.drawable.ico_sex_male) : (R.drawable.ico_sex_female);
                    // read testItem.isBoy() ? R.mipmap.pic_ava_teacher_male : R.mipmap.pic_ava_teacher_female
                    TestItemIsBoyPicAvaTeacherMalePicAvaTeacherFemale = (testItemIsBoy) ? (R.mipmap.pic_ava_teacher_male) : (R.mipmap.pic_ava_teacher_female);
                    // read UserUtil.getUserAvatar(testItem.localPath, testItem.studentPhoto)
                    userUtilGetUserAvatar = com.dorlalor.ai.util.UserUtil.getUserAvatar(testItemLocalPath, TestItemStudentPhoto);
                }

                if (TestItem != null) {
                    // read testItem.exceptionReason
                    TestItemExceptionReason = TestItem.getExceptionReason();
                }
                // Registers the current exceptionReason field as local field 0, so its later
                // changes reach onFieldChange.
                updateRegistration(0, TestItemExceptionReason);

                if (TestItemExceptionReason != null) {
                    // read TestItem.exceptionReason.get()
                    TestItemExceptionReasonGet = TestItemExceptionReason.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // The avatar gets the string from getUserAvatar (built from localPath and
            // studentPhoto, either possibly null) together with the gendered placeholder resource.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.itemIvAvatar, userUtilGetUserAvatar, TestItemIsBoyPicAvaTeacherMalePicAvaTeacherFemale);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTvExamNumber, testItemStuNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTvName, testItemName);
            // The sex icon is set from the resource id alone; the uri argument is null.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView2, (java.lang.String)null, TestItemIsBoyIcoSexMaleIcoSexFemale);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Full refresh only: the click listener, the selected state and the text watcher are
            // installed once.
            this.mboundView0.setOnClickListener(mCallback25);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isSelected(this.mboundView0, true);
            // Only the inverse listener is installed; the before, on and after text callbacks are
            // passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Text is pushed on 0xd, which includes bit 0x1 set by the field's own change
            // notification, so a value written by the inverse listener is also pushed back here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, TestItemExceptionReasonGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onItemClick
        com.lib.base.interfaces.OnItemClick onItemClick = mOnItemClick;
        // testItem
        com.dorlalor.ai.bean.TestItem testItem = mTestItem;
        // onItemClick != null
        boolean OnItemClickJavaLangObjectNull = false;



        // Reads both fields at click time; with no handler the click is ignored, and a null
        // testItem is still passed to a present handler.
        OnItemClickJavaLangObjectNull = (onItemClick) != (null);
        if (OnItemClickJavaLangObjectNull) {




            onItemClick.onItem(testItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): testItem.exceptionReason
        flag 1 (0x2L): onItemClick
        flag 2 (0x4L): testItem
        flag 3 (0x8L): null
    flag mapping end*/
}
