/*
 * Keeps a check-in input panel in sync with a TestFrgViewModel. setFrgModel, invalidateAll and the
 * observable change callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the lock, reads only the view-model values whose bits
 * are set, and re-registers listeners on those observables. It then pushes text, click commands
 * and visibility into the views. Edits in the three edit texts flow the other way through the
 * inverse listeners, which write the typed string into the matching ObservableField; that change
 * sets a dirty bit again and leads to another rebind.
 */
package com.dorlalor.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorlalor.ai.R;
import com.dorlalor.ai.viewmodel.TestFrgViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Observable slots 0 to 5 used in updateRegistration and onFieldChange match the local field count
 * of 6 passed to the super constructor, and slot n always maps to dirty bit 1 << n (slot 3 is 0x8,
 * for example).
 */
public class LayoutTestCheckInInputBindingImpl extends LayoutTestCheckInInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_view_line, 11);
        sViewsWithIds.put(R.id.layout_tv_start, 12);
        sViewsWithIds.put(R.id.layout_tv_beixin, 13);
        sViewsWithIds.put(R.id.layout_tv_count, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener layoutEtBeixinandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to frgModel.mStartBeixin
            String text = TextViewBindingAdapter.getTextString(layoutEtBeixin);
            // Reading mFrgModel once into a local keeps the null check and the later use on the
            // same reference even if setFrgModel runs in between.
            TestFrgViewModel frgModel = mFrgModel;
            if (frgModel != null) {
                ObservableField<String> frgModelMStartBeixin = frgModel.getMStartBeixin();
                if (frgModelMStartBeixin != null) {
                    frgModelMStartBeixin.set(text);
                }
            }
        }
    };
    /**
     * Same write-back path as the mStartBeixin listener, for layoutEtStuNum into mStuNumber; a set
     * here raises slot 3 and sets dirty bit 0x8.
     */
    private InverseBindingListener layoutEtStuNumandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to frgModel.mStuNumber
            String text = TextViewBindingAdapter.getTextString(layoutEtStuNum);
            TestFrgViewModel frgModel = mFrgModel;
            if (frgModel != null) {
                ObservableField<String> frgModelMStuNumber = frgModel.getMStuNumber();
                if (frgModelMStuNumber != null) {
                    frgModelMStuNumber.set(text);
                }
            }
        }
    };
    /**
     * Same write-back path for layoutEtTestCount into mTestCount; a set here raises slot 4 and
     * sets dirty bit 0x10.
     */
    private InverseBindingListener layoutEtTestCountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to frgModel.mTestCount
            String text = TextViewBindingAdapter.getTextString(layoutEtTestCount);
            TestFrgViewModel frgModel = mFrgModel;
            if (frgModel != null) {
                ObservableField<String> frgModelMTestCount = frgModel.getMTestCount();
                if (frgModelMTestCount != null) {
                    frgModelMTestCount.set(text);
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills an array of 15 slots (indexes 0 to 14) with the
     * views it finds, using sViewsWithIds for the id-only views; the private constructor then
     * casts each slot to its view type.
     */
    public LayoutTestCheckInInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutTestCheckInInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root, indexes 1 to 10 are the views that carry bound values, and 11 to 14
        // are the id-only views; the argument order must match the parent constructor's field
        // order.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (com.lib.base.widget.ScannerEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.xuexiang.xui.widget.button.ButtonView) bindings[1]
            , (android.view.View) bindings[11]
            );
        // The tags used to locate views during mapping are cleared from each bound view;
        // setRootTag then links the root view to this binding.
        this.layoutBtnAddItem.setTag(null);
        this.layoutBtnBatchCheckIn.setTag(null);
        this.layoutBtnChooseCheckIn.setTag(null);
        this.layoutBtnStartTest.setTag(null);
        this.layoutEtBeixin.setTag(null);
        this.layoutEtStuNum.setTag(null);
        this.layoutEtTestCount.setTag(null);
        this.layoutTvBoyCount.setTag(null);
        this.layoutTvGirlCount.setTag(null);
        this.layoutViewBg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x80 so the first
        // executeBindings runs every block exactly once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0x80, so this forces a full
                // rebind. It is also the only bit that runs the block installing input settings
                // and text watchers, so those are set up only on a full invalidation.
                mDirtyFlags = 0x80L;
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
        // Only variable id 17 is accepted; any other id returns false and changes nothing, while a
        // value of the wrong type fails on the cast.
        if (17 == variableId) {
            setFrgModel((com.dorlalor.ai.viewmodel.TestFrgViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFrgModel(@Nullable com.dorlalor.ai.viewmodel.TestFrgViewModel FrgModel) {
        this.mFrgModel = FrgModel;
        synchronized(this) {
            // 0x40 is part of every mask except the 0x80-only block. A new model therefore
            // re-reads all six observables and the click command, but does not reinstall the text
            // watchers, which read mFrgModel at call time anyway.
            mDirtyFlags |= 0x40L;
        }
        // Listeners on this binding are told that variable 17 changed before the rebind is
        // requested.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; returning true
        // marks the binding dirty, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFrgModelMStartBeixin((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFrgModelMGirlRunCount((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeFrgModelIsShowCheckInInput((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeFrgModelMStuNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeFrgModelMTestCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeFrgModelMBoyRunCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrgModelMStartBeixin(androidx.databinding.ObservableField<java.lang.String> FrgModelMStartBeixin, int fieldId) {
        // Only fieldId 0, the id reported when a plain observable's value is set, marks the
        // binding dirty; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2, which makes the girl-count label text be rebuilt.
     */
    private boolean onChangeFrgModelMGirlRunCount(androidx.databinding.ObservableInt FrgModelMGirlRunCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, which makes the root visibility be re-evaluated.
     */
    private boolean onChangeFrgModelIsShowCheckInInput(androidx.databinding.ObservableBoolean FrgModelIsShowCheckInInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrgModelMStuNumber(androidx.databinding.ObservableField<java.lang.String> FrgModelMStuNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrgModelMTestCount(androidx.databinding.ObservableField<java.lang.String> FrgModelMTestCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20, which makes the boy-count label text be rebuilt.
     */
    private boolean onChangeFrgModelMBoyRunCount(androidx.databinding.ObservableInt FrgModelMBoyRunCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives while
        // views are being updated sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String frgModelMStartBeixinGet = null;
        androidx.databinding.ObservableInt frgModelMGirlRunCount = null;
        int frgModelMGirlRunCountGet = 0;
        java.lang.String frgModelIsShowCheckInInputGoneIntFrgModelIsShowCheckInInputGet = null;
        androidx.databinding.ObservableField<java.lang.String> frgModelMStuNumber = null;
        androidx.databinding.ObservableField<java.lang.String> frgModelMTestCount = null;
        androidx.databinding.ObservableBoolean frgModelIsShowCheckInInput = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> btnClickBinding = null;
        com.dorlalor.ai.viewmodel.TestFrgViewModel frgModel = mFrgModel;
        java.lang.String frgModelMStuNumberGet = null;
        java.lang.String frgModelIsShowCheckInInputGetBoolean = null;
        androidx.databinding.ObservableInt frgModelMBoyRunCount = null;
        int frgModelMBoyRunCountGet = 0;
        java.lang.String frgModelMTestCountGet = null;
        boolean frgModelIsShowCheckInInputGet = false;
        androidx.databinding.ObservableField<java.lang.String> frgModelMStartBeixin = null;

        // 0xff covers all eight flags, so no value is read when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // The mask 0xc1 is 0x80 | 0x40 | 0x1, so this runs on a full invalidation, on a new
            // model, or when mStartBeixin itself changed; the other masks follow the same pattern
            // with their own bit.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (frgModel != null) {
                        // read frgModel.mStartBeixin
                        frgModelMStartBeixin = frgModel.getMStartBeixin();
                    }
                    // Moves the slot 0 listener to the current observable; when the model is null
                    // the registration is dropped, so the old model's field no longer triggers
                    // rebinds.
                    updateRegistration(0, frgModelMStartBeixin);


                    if (frgModelMStartBeixin != null) {
                        // read frgModel.mStartBeixin.get()
                        frgModelMStartBeixinGet = frgModelMStartBeixin.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (frgModel != null) {
                        // read frgModel.mGirlRunCount
                        frgModelMGirlRunCount = frgModel.getMGirlRunCount();
                    }
                    updateRegistration(1, frgModelMGirlRunCount);


                    if (frgModelMGirlRunCount != null) {
                        // read frgModel.mGirlRunCount.get()
                        frgModelMGirlRunCountGet = frgModelMGirlRunCount.get();
                    }
                    // read android.content.res.Resources.getString(com.dorlalor.ai.R.string.test_girl_run_count) + 'frgModelMGirlRunCountGet'
                    frgModelIsShowCheckInInputGoneIntFrgModelIsShowCheckInInputGet = (layoutTvGirlCount.getResources().getString(R.string.test_girl_run_count)) + (frgModelMGirlRunCountGet);
                }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (frgModel != null) {
                        // read frgModel.isShowCheckInInput()
                        frgModelIsShowCheckInInput = frgModel.isShowCheckInInput();
                    }
                    updateRegistration(2, frgModelIsShowCheckInInput);


                    if (frgModelIsShowCheckInInput != null) {
                        // read frgModel.isShowCheckInInput().get()
                        frgModelIsShowCheckInInputGet = frgModelIsShowCheckInInput.get();
                    }
            }
            // btnClickBinding is a plain field, not an observable, so it is re-read only on a new
            // model or a full invalidation; replacing it on the same model does not rebind the
            // buttons.
            if ((dirtyFlags & 0xc0L) != 0) {



                    if (frgModel != null) {
                        // read frgModel.btnClickBinding
                        btnClickBinding = frgModel.btnClickBinding;
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (frgModel != null) {
                        // read frgModel.mStuNumber
                        frgModelMStuNumber = frgModel.getMStuNumber();
                    }
                    updateRegistration(3, frgModelMStuNumber);


                    if (frgModelMStuNumber != null) {
                        // read frgModel.mStuNumber.get()
                        frgModelMStuNumberGet = frgModelMStuNumber.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (frgModel != null) {
                        // read frgModel.mTestCount
                        frgModelMTestCount = frgModel.getMTestCount();
                    }
                    updateRegistration(4, frgModelMTestCount);


                    if (frgModelMTestCount != null) {
                        // read frgModel.mTestCount.get()
                        frgModelMTestCountGet = frgModelMTestCount.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (frgModel != null) {
                        // read frgModel.mBoyRunCount
                        frgModelMBoyRunCount = frgModel.getMBoyRunCount();
                    }
                    updateRegistration(5, frgModelMBoyRunCount);


                    if (frgModelMBoyRunCount != null) {
                        // read frgModel.mBoyRunCount.get()
                        frgModelMBoyRunCountGet = frgModelMBoyRunCount.get();
                    }
                    // read android.content.res.Resources.getString(com.dorlalor.ai.R.string.test_boy_run_count) + 'frgModelMBoyRunCountGet'
                    frgModelIsShowCheckInInputGetBoolean = (layoutTvBoyCount.getResources().getString(R.string.test_boy_run_count)) + (frgModelMBoyRunCountGet);
                }
        }
        // One command object is shared by four button clicks and the long click on layoutViewBg;
        // when the model is null, null is passed to each adapter.
        if ((dirtyFlags & 0xc0L) != 0) {

            ViewAdapter.onClickBindViewId(this.layoutBtnAddItem, btnClickBinding);
            ViewAdapter.onClickBindViewId(this.layoutBtnBatchCheckIn, btnClickBinding);
            ViewAdapter.onClickBindViewId(this.layoutBtnChooseCheckIn, btnClickBinding);
            ViewAdapter.onClickBindViewId(this.layoutBtnStartTest, btnClickBinding);
            com.dorlalor.ai.viewAdapter.ViewAdapter.eteOnLongClick(this.layoutViewBg, btnClickBinding, ((int) (3)), (android.graphics.drawable.Drawable) (null), (android.graphics.drawable.Drawable) (null));
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.layoutEtBeixin, frgModelMStartBeixinGet);
        }
        // Runs only on the 0x80 bit. The input settings and the three text watchers that feed the
        // inverse listeners are therefore installed once per full invalidation, not on every model
        // change.
        if ((dirtyFlags & 0x80L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.edittext.ViewAdapter.setEtInputNumber(this.layoutEtBeixin, ((boolean) (true)), ((boolean) (true)));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.layoutEtBeixin, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, layoutEtBeixinandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.layoutEtStuNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, layoutEtStuNumandroidTextAttrChanged);
            me.goldze.mvvmhabit.binding.viewadapter.edittext.ViewAdapter.setEtInputNumber(this.layoutEtStuNum, ((boolean) (false)), ((boolean) (true)));
            me.goldze.mvvmhabit.binding.viewadapter.edittext.ViewAdapter.setEtInputNumber(this.layoutEtTestCount, ((boolean) (true)), ((boolean) (true)));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.layoutEtTestCount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, layoutEtTestCountandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.layoutEtStuNum, frgModelMStuNumberGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.layoutEtTestCount, frgModelMTestCountGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.layoutTvBoyCount, frgModelIsShowCheckInInputGetBoolean);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.layoutTvGirlCount, frgModelIsShowCheckInInputGoneIntFrgModelIsShowCheckInInputGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The whole panel's visibility follows isShowCheckInInput(); with a null model or
            // field the value passed is false.
            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.mboundView0, frgModelIsShowCheckInInputGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frgModel.mStartBeixin
        flag 1 (0x2L): frgModel.mGirlRunCount
        flag 2 (0x4L): frgModel.isShowCheckInInput()
        flag 3 (0x8L): frgModel.mStuNumber
        flag 4 (0x10L): frgModel.mTestCount
        flag 5 (0x20L): frgModel.mBoyRunCount
        flag 6 (0x40L): frgModel
        flag 7 (0x80L): null
    flag mapping end*/
}
