/*
 * Binds one list row to a TestItem: name, student number, avatar, sex icon, a checkbox and
 * selected look driven by isAbandonTest, and an edit text whose text is written back into
 * exceptionReason. Setters and observable-field callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears the flags under the lock, reads only the model parts
 * whose bits are set, re-registers the observed fields and applies view updates group by group.
 * Clicks on the root, the checkbox and viewLine3 reach _internalCallbackOnClick by id, which
 * passes the current item to the OnItemClick handler.
 */
package com.dorlalor.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;

public class ItemAbandonTestBindingImpl extends ItemAbandonTestBinding implements com.dorlalor.ai.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two dividers need id lookups, at slots 8 and 9. Slot 0 is the root and slots 1
        // to 7 are the views with bound attributes, which gives the ten-slot array built in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_line, 8);
        sViewsWithIds.put(R.id.view_line2, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    /**
     * The reason edit text: the inverse listener reads its text, and the 0x32, 0x34 and 0x31
     * groups set its hint, background, focus and text.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * The three click callbacks are created once in the constructor and attached only on an
     * invalidate-all pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when the edit text changes. It stores the current text into
        // testItem.exceptionReason, and with no item or no field the typed text is not stored.
        // Storing it notifies the field, which sets bit 0x1, so a later executeBindings sets that
        // same text back on mboundView6.
        @Override
        public void onChange() {
            // Inverse of testItem.exceptionReason.get()
            //         is testItem.exceptionReason.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // testItem
            com.dorlalor.ai.bean.TestItem testItem = mTestItem;
            // testItem != null
            boolean testItemJavaLangObjectNull = false;
            // testItem.exceptionReason
            androidx.databinding.ObservableField<java.lang.String> testItemExceptionReason = null;
            // testItem != null
            testItemJavaLangObjectNull = (testItem) != (null);
            // testItem != null
            if (testItemJavaLangObjectNull) {



                // mTestItem is read when the change fires, so the text goes to whichever item is
                // bound at that moment.
                testItemExceptionReason = testItem.getExceptionReason();


                if (testItemExceptionReason != null) {
                    // write testItem.exceptionReason.set((java.lang.String) callbackArg_0)
                    testItemExceptionReason.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ItemAbandonTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots in all: the root at 0, the bound views at 1 to 7, and the dividers at 8 and 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemAbandonTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: slot 0 is exceptionReason, and slots 1 and 2 both hold
        // isAbandonTest, one feeding the selected look and one the editable look. The argument
        // order follows the parent constructor: checkbox 1, avatar 2, exam number 5, name 4,
        // dividers 8 and 9, and viewLine3 at 7.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[7]
            );
        this.itemCbAbandon.setTag(null);
        this.itemIvAvatar.setTag(null);
        this.itemTvExamNumber.setTag(null);
        this.itemTvName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.viewLine3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.dorlalor.ai.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.dorlalor.ai.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dorlalor.ai.generated.callback.OnClickListener(this, 2);
        // Sets 0x20, so the first pass also attaches the click listeners and the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Each model mask (0x37, 0x30, 0x31, 0x32, 0x34) contains 0x20, so every group is
                // recomputed. The listener block runs only when this bit is set.
                mDirtyFlags = 0x20L;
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
        // Ids 33 and 59 select the handler and the item. Any other id returns false and leaves
        // both fields as they were.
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
            // 0x8 appears in none of the masks executeBindings tests, so a new handler alone
            // updates no views. The click callbacks read mOnItemClick at click time instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setTestItem(@Nullable com.dorlalor.ai.bean.TestItem TestItem) {
        this.mTestItem = TestItem;
        synchronized(this) {
            // 0x10 lies in masks 0x30, 0x31, 0x32 and 0x34. For example, flags 0x10 & 0x32 = 0x10,
            // which is non-zero, so the checkbox state is rebound for the new item.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Each handler
        // raises the bit of the view group that depends on that field.
        switch (localFieldId) {
            case 0 :
                return onChangeTestItemExceptionReason((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTestItemIsAbandonTestSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTestItemIsAbandonTestEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTestItemExceptionReason(androidx.databinding.ObservableField<java.lang.String> TestItemExceptionReason, int fieldId) {
        // fieldId 0 is what ObservableField.set reports for a whole-value change. Any other id is
        // ignored and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTestItemIsAbandonTestSelected(androidx.databinding.ObservableBoolean TestItemIsAbandonTestSelected, int fieldId) {
        // Bit 0x2 drives the checkbox, the text colours, the root's selected state and the hint.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTestItemIsAbandonTestEnabled(androidx.databinding.ObservableBoolean TestItemIsAbandonTestEnabled, int fieldId) {
        // Bit 0x4 drives the edit text's background and focusability and the visibility of
        // viewLine3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives mid-rebind sets a
            // fresh bit and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When a group runs with a null item, it binds these defaults: null texts, unchecked,
        // black text, the normal hint and background, and, since boy stays false, the female
        // icons.
        androidx.databinding.ObservableField<java.lang.String> testItemExceptionReason = null;
        java.lang.String testItemExceptionReasonGet = null;
        androidx.databinding.ObservableBoolean testItemIsAbandonTestSelected = null;
        boolean testItemIsAbandonTestSelectedGet = false;
        androidx.databinding.ObservableBoolean testItemIsAbandonTestEnabled = null;
        boolean testItemIsAbandonTestEnabledGet = false;
        boolean viewLine3Visible = false;
        java.lang.String mboundView6Hint = null;
        int itemTvNameTextColor = 0;
        int itemTvExamNumberTextColor = 0;
        android.graphics.drawable.Drawable mboundView6Background = null;
        com.lib.base.interfaces.OnItemClick onItemClick = mOnItemClick;
        com.dorlalor.ai.bean.TestItem testItem = mTestItem;
        java.lang.String testItemName = null;
        java.lang.String testItemStuNum = null;
        java.lang.String testItemStudentPhoto = null;
        boolean testItemBoy = false;
        java.lang.String testItemLocalPath = null;
        java.lang.String userAvatar = null;
        int testItemAvatarPlaceholder = 0;
        int testItemSexIcon = 0;

        // 0x37 is the union of the model masks below. A pass triggered only by 0x8 therefore skips
        // every model read.
        if ((dirtyFlags & 0x37L) != 0) {


            // Name, number, photo, sex and local path are plain reads taken only when the item is
            // replaced or everything is invalidated. A change inside the same item shows only
            // after setTestItem is called again.
            if ((dirtyFlags & 0x30L) != 0) {

                // The avatar source comes from UserUtil.getUserAvatar, which is given both
                // localPath and studentPhoto. The placeholder and sex icon depend only on boy.
                if (testItem != null) {
                    // read testItem.name
                    testItemName = testItem.getName();
                    // read testItem.stuNum
                    testItemStuNum = testItem.getStuNum();
                    // read testItem.studentPhoto
                    testItemStudentPhoto = testItem.getStudentPhoto();
                    // read testItem.boy
                    testItemBoy = testItem.isBoy();
                    // read testItem.localPath
                    testItemLocalPath = testItem.getLocalPath();
                }
                if(testItemBoy) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }


                // read testItem.boy ? @drawable/ico_sex_male : @drawable/ico_sex_female
                testItemSexIcon = ((testItemBoy) ? (R.drawable.ico_sex_male) : (R.drawable.ico_sex_female));
                // read testItem.boy ? @mipmap/pic_ava_teacher_male : @mipmap/pic_ava_teacher_female
                testItemAvatarPlaceholder = ((testItemBoy) ? (R.mipmap.pic_ava_teacher_male) : (R.mipmap.pic_ava_teacher_female));
                // read UserUtil.getUserAvatar(testItem.localPath, testItem.studentPhoto)
                userAvatar = com.dorlalor.ai.util.UserUtil.getUserAvatar(testItemLocalPath, testItemStudentPhoto);
            }
            // 0x31 means exceptionReason changed, the item changed, or everything was invalidated.
            if ((dirtyFlags & 0x31L) != 0) {

                if (testItem != null) {
                    // read testItem.exceptionReason
                    testItemExceptionReason = testItem.getExceptionReason();
                }
                // updateRegistration points slot 0 at the current field and stops watching any
                // earlier one, including when the new value is null. This is what lets
                // exceptionReason.set on the model reach the edit text.
                updateRegistration(0, testItemExceptionReason);


                if (testItemExceptionReason != null) {
                    // read testItem.exceptionReason.get()
                    testItemExceptionReasonGet = testItemExceptionReason.get();
                }
            }
            // isAbandonTest is registered under both slot 1 and slot 2, so one change to it raises
            // both 0x2 and 0x4 and refreshes both groups.
            if ((dirtyFlags & 0x32L) != 0) {

                if (testItem != null) {
                    // read testItem.isAbandonTest
                    testItemIsAbandonTestSelected = testItem.isAbandonTest();
                }
                updateRegistration(1, testItemIsAbandonTestSelected);


                if (testItemIsAbandonTestSelected != null) {
                    // read testItem.isAbandonTest.get()
                    testItemIsAbandonTestSelectedGet = testItemIsAbandonTestSelected.get();
                }
                // True gives the selected hint and white name and number text. False, which
                // includes a null item or field, gives the normal hint and black text.
                if(testItemIsAbandonTestSelectedGet) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }


                // read testItem.isAbandonTest.get() ? @string/test_abandon_selected : @string/test_abandon_normal
                mboundView6Hint = mboundView6.getResources().getString((testItemIsAbandonTestSelectedGet) ? (R.string.test_abandon_selected) : (R.string.test_abandon_normal));
                // read testItem.isAbandonTest.get() ? @color/white : @color/black
                itemTvNameTextColor = ((testItemIsAbandonTestSelectedGet) ? (getColorFromResource(itemTvName, R.color.white)) : (getColorFromResource(itemTvName, R.color.black)));
                // read testItem.isAbandonTest.get() ? @color/white : @color/black
                itemTvExamNumberTextColor = ((testItemIsAbandonTestSelectedGet) ? (getColorFromResource(itemTvExamNumber, R.color.white)) : (getColorFromResource(itemTvExamNumber, R.color.black)));
            }
            // 0x34 reads the same isAbandonTest field, this time through slot 2, for the editable
            // look.
            if ((dirtyFlags & 0x34L) != 0) {

                if (testItem != null) {
                    // read testItem.isAbandonTest
                    testItemIsAbandonTestEnabled = testItem.isAbandonTest();
                }
                updateRegistration(2, testItemIsAbandonTestEnabled);


                if (testItemIsAbandonTestEnabled != null) {
                    // read testItem.isAbandonTest.get()
                    testItemIsAbandonTestEnabledGet = testItemIsAbandonTestEnabled.get();
                }
                // viewLine3Visible is the negation. For example, true gives viewLine3Visible
                // false, the selected background and a focusable edit text, while false shows
                // viewLine3 and blocks focus.
                if(testItemIsAbandonTestEnabledGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }


                // read !testItem.isAbandonTest.get()
                viewLine3Visible = !testItemIsAbandonTestEnabledGet;
                // read testItem.isAbandonTest.get() ? @drawable/shape_item_bg_et_abandon_selected : @drawable/shape_item_bg_et_abandon_normal
                mboundView6Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), (testItemIsAbandonTestEnabledGet) ? (R.drawable.shape_item_bg_et_abandon_selected) : (R.drawable.shape_item_bg_et_abandon_normal));
            }
        }

        // Applies the 0x32 group. The checkbox and the root's selected state follow the same
        // boolean as the colours and hint.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.itemCbAbandon, testItemIsAbandonTestSelectedGet);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.changeTextColor(this.itemTvExamNumber, itemTvExamNumberTextColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.changeTextColor(this.itemTvName, itemTvNameTextColor);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isSelected(this.mboundView0, testItemIsAbandonTestSelectedGet);
            this.mboundView6.setHint(mboundView6Hint);
        }
        // Runs only on the invalidate-all pass, because the callbacks and the inverse listener are
        // fixed objects that do not depend on the item. The null before, on and after handlers
        // leave the inverse listener as the only hook.
        if ((dirtyFlags & 0x20L) != 0) {

            this.itemCbAbandon.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            this.viewLine3.setOnClickListener(mCallback3);
        }
        // The avatar gets userAvatar with the sex-based placeholder. mboundView3 gets a null uri
        // with the sex icon as its placeholder.
        if ((dirtyFlags & 0x30L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.itemIvAvatar, userAvatar, testItemAvatarPlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTvExamNumber, testItemStuNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTvName, testItemName);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView3, (java.lang.String) null, testItemSexIcon);
        }
        // Focus follows isAbandonTest, so the reason can be typed only while it is true.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, mboundView6Background);
            this.mboundView6.setFocusable(testItemIsAbandonTestEnabledGet);
            this.mboundView6.setFocusableInTouchMode(testItemIsAbandonTestEnabledGet);
            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.viewLine3, viewLine3Visible);
        }
        // With a null item or field, the edit text's text is set to null.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, testItemExceptionReasonGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three ids take the same path: the item and handler are read at click time, and a
        // null handler makes the click do nothing. A null item is still passed to onItem.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // testItem
                com.dorlalor.ai.bean.TestItem testItem = mTestItem;
                // onItemClick
                com.lib.base.interfaces.OnItemClick onItemClick = mOnItemClick;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;



                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {


                    onItemClick.onItem(testItem);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // testItem
                com.dorlalor.ai.bean.TestItem testItem = mTestItem;
                // onItemClick
                com.lib.base.interfaces.OnItemClick onItemClick = mOnItemClick;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;



                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {


                    onItemClick.onItem(testItem);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // testItem
                com.dorlalor.ai.bean.TestItem testItem = mTestItem;
                // onItemClick
                com.lib.base.interfaces.OnItemClick onItemClick = mOnItemClick;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;



                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {


                    onItemClick.onItem(testItem);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): testItem.exceptionReason
        flag 1 (0x2L): testItem.isAbandonTest
        flag 2 (0x4L): testItem.isAbandonTest
        flag 3 (0x8L): onItemClick
        flag 4 (0x10L): testItem
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
