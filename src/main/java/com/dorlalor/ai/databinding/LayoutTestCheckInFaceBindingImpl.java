/*
 * Binds a constraint-layout screen to a TestFrgViewModel. Two editable number fields sync both
 * ways with the model's string fields, two text views show labelled boy and girl counts, and two
 * buttons share the model's click command. The root view's visibility follows a model boolean.
 * Model changes and setFrgModel only set bits in mDirtyFlags and request a rebind; executeBindings
 * later takes and clears those bits under the lock, re-reads just the affected model fields,
 * re-registers observers on them and writes the views. Typing in either field flows back through
 * an inverse listener that writes the text into the model field when both model and field are
 * non-null.
 */
package com.dorlalor.ai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class LayoutTestCheckInFaceBindingImpl extends LayoutTestCheckInFaceBinding  {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps ids of views that carry no bindings to their slots 7 to 11 in the bindings array;
        // the bound views take slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_view_bg, 7);
        sViewsWithIds.put(R.id.layout_view_line, 8);
        sViewsWithIds.put(R.id.layout_tv_beixin, 9);
        sViewsWithIds.put(R.id.layout_tv_count, 10);
        sViewsWithIds.put(R.id.preview, 11);
    }
    /**
     * Root layout at slot 0, kept so executeBindings can drive its visibility.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Runs when layoutEtBeixin's text changes and copies that text into frgModel.mStartBeixin. The
     * set notifies the field's observers, so flag 0x1 is raised and the same text is bound back on
     * the next pass.
     */
    private androidx.databinding.InverseBindingListener layoutEtBeixinandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of frgModel.mStartBeixin.get()
            //         is frgModel.mStartBeixin.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(layoutEtBeixin);
            // localize variables for thread safety
            // frgModel.mStartBeixin != null
            boolean frgModelJavaLangObjectNull = false;
            // frgModel != null
            boolean frgModelJavaLangObjectNotNull = false;
            // frgModel.mStartBeixin
            androidx.databinding.ObservableField<java.lang.String> frgModelMStartBeixin = null;
            // frgModel
            com.dorlalor.ai.viewmodel.TestFrgViewModel frgModel = mFrgModel;



            // With no model bound, the edit is dropped and nothing is stored.
            frgModelJavaLangObjectNotNull = (frgModel) != (null);
            if (frgModelJavaLangObjectNotNull) {



                frgModelMStartBeixin = frgModel.getMStartBeixin();

                // Despite its name, this flag is true when the field exists; only then is the text
                // written.
                frgModelJavaLangObjectNull = (frgModelMStartBeixin) != (null);
                if (frgModelJavaLangObjectNull) {




                    frgModelMStartBeixin.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same reverse path as the listener above, but for layoutEtTestCount into frgModel.mTestCount.
     */
    private androidx.databinding.InverseBindingListener layoutEtTestCountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of frgModel.mTestCount.get()
            //         is frgModel.mTestCount.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(layoutEtTestCount);
            // localize variables for thread safety
            // frgModel.mTestCount != null
            boolean frgModelJavaLangObjectNull = false;
            // frgModel != null
            boolean frgModelJavaLangObjectNotNull = false;
            // frgModel.mTestCount
            androidx.databinding.ObservableField<java.lang.String> frgModelMTestCount = null;
            // frgModel
            com.dorlalor.ai.viewmodel.TestFrgViewModel frgModel = mFrgModel;



            frgModelJavaLangObjectNotNull = (frgModel) != (null);
            if (frgModelJavaLangObjectNotNull) {



                frgModelMTestCount = frgModel.getMTestCount();

                frgModelJavaLangObjectNull = (frgModelMTestCount) != (null);
                if (frgModelJavaLangObjectNull) {




                    frgModelMTestCount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public LayoutTestCheckInFaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 12-slot array: seven bound views by position plus
        // the five id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutTestCheckInFaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed model fields, matching local ids 0 to 4 in onFieldChange
        // and updateRegistration. Array slots are cast to the concrete view types in the order the
        // parent constructor takes them.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.xuexiang.xui.widget.button.ButtonView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.FrameLayout) bindings[11]
            );
        // Bound views have their tags cleared once they have been picked up by mapBindings.
        this.layoutBtnChooseCheckIn.setTag(null);
        this.layoutBtnStartTest.setTag(null);
        this.layoutEtBeixin.setTag(null);
        this.layoutEtTestCount.setTag(null);
        this.layoutTvBoyCount.setTag(null);
        this.layoutTvGirlCount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Schedules the first full bind; the views show no model data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x40, so this one bit re-reads
                // every model field and rewrites every view. It also triggers the 0x40-only setup
                // of input rules and text watchers.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17: frgModel variable id
        if (17 == variableId) {
            setFrgModel((com.dorlalor.ai.viewmodel.TestFrgViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFrgModel(@Nullable com.dorlalor.ai.viewmodel.TestFrgViewModel FrgModel) {
        // Stored before the flag is set, so the next executeBindings reads the new model.
        this.mFrgModel = FrgModel;
        synchronized(this) {
            // 0x20 appears in every per-field mask, so a new model re-reads all fields and command
            // bindings but skips the 0x40-only setup.
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners of this binding's own observable property 17 that the model changed.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings. Each handler
        // sets its own bit, and returning true asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFrgModelMStartBeixin((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFrgModelMGirlRunCount((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeFrgModelIsShowCheckInFace((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeFrgModelMTestCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeFrgModelMBoyRunCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrgModelMStartBeixin(androidx.databinding.ObservableField<java.lang.String> FrgModelMStartBeixin, int fieldId) {
        // fieldId 0 signals that the whole value changed; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrgModelMGirlRunCount(androidx.databinding.ObservableInt FrgModelMGirlRunCount, int fieldId) {
        // Girl count changed: bit 0x2 drives the girl label.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrgModelIsShowCheckInFace(androidx.databinding.ObservableBoolean FrgModelIsShowCheckInFace, int fieldId) {
        // Visibility flag changed: bit 0x4 drives the root's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrgModelMTestCount(androidx.databinding.ObservableField<java.lang.String> FrgModelMTestCount, int fieldId) {
        // Test count changed: bit 0x8 drives layoutEtTestCount's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrgModelMBoyRunCount(androidx.databinding.ObservableInt FrgModelMBoyRunCount, int fieldId) {
        // Boy count changed: bit 0x10 drives the boy label.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes that arrive during this pass set fresh
        // bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String frgModelMStartBeixinGet = null;
        java.lang.String stringValueOfMBoyRunCount = null;
        java.lang.String frgModelMTestCountGet = null;
        int frgModelMBoyRunCountGet = 0;
        androidx.databinding.ObservableField<java.lang.String> frgModelMStartBeixin = null;
        androidx.databinding.ObservableInt frgModelMGirlRunCount = null;
        int frgModelMGirlRunCountGet = 0;
        androidx.databinding.ObservableBoolean frgModelIsShowCheckInFace = null;
        BindingCommand<Integer> btnClickBindingCommand = null;
        com.dorlalor.ai.viewmodel.TestFrgViewModel frgModel = mFrgModel;
        java.lang.String stringValueOfMGirlRunCount = null;
        boolean frgModelIsShowCheckInFaceGet = false;
        androidx.databinding.ObservableField<java.lang.String> frgModelMTestCount = null;
        androidx.databinding.ObservableInt frgModelMBoyRunCount = null;

        // 0x7f covers all seven flags; with none set, no model fields are read.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: if only mStartBeixin changed, dirtyFlags is 0x1. That matches 0x61 here but
            // none of the other masks, so only this field is read and only layoutEtBeixin is
            // rewritten.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (frgModel != null) {
                        // read frgModel.mStartBeixin
                        frgModelMStartBeixin = frgModel.getMStartBeixin();
                    }
                    // Moves observer slot 0 to the current field object, or drops it when the
                    // field or model is null, so a field from a replaced model is watched.
                    updateRegistration(0, frgModelMStartBeixin);

                    if (frgModelMStartBeixin != null) {
                        // read frgModel.mStartBeixin.get()
                        frgModelMStartBeixinGet = frgModelMStartBeixin.get();
                    }
            }
            // A missing model or field counts as 0. The label is the string resource followed by
            // the number, so a count of 3 shows that text with "3" appended.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (frgModel != null) {
                        // read frgModel.mGirlRunCount
                        frgModelMGirlRunCount = frgModel.getMGirlRunCount();
                    }
                    updateRegistration(1, frgModelMGirlRunCount);

                        // read frgModel.mGirlRunCount.get()
                        frgModelMGirlRunCountGet = frgModelMGirlRunCount != null ? frgModelMGirlRunCount.get() : 0;
                        // read @string/test_girl_run_count
                        stringValueOfMGirlRunCount = this.layoutTvGirlCount.getResources().getString(R.string.test_girl_run_count) + frgModelMGirlRunCountGet;
            }
            // A missing model or field leaves the flag false.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (frgModel != null) {
                        // read frgModel.isShowCheckInFace()
                        frgModelIsShowCheckInFace = frgModel.isShowCheckInFace();
                    }
                    updateRegistration(2, frgModelIsShowCheckInFace);

                    if (frgModelIsShowCheckInFace != null) {
                        // read frgModel.isShowCheckInFace().get()
                        frgModelIsShowCheckInFaceGet = frgModelIsShowCheckInFace.get();
                    }
            }
            // The command is re-read only on a new model or a full invalidate, since it is a plain
            // field with no observer.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (frgModel != null) {
                        // read frgModel.btnClickBinding
                        btnClickBindingCommand = frgModel.btnClickBinding;
                    }
            }
            // A missing model or field leaves the text null.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (frgModel != null) {
                        // read frgModel.mTestCount
                        frgModelMTestCount = frgModel.getMTestCount();
                    }
                    updateRegistration(3, frgModelMTestCount);

                    if (frgModelMTestCount != null) {
                        // read frgModel.mTestCount.get()
                        frgModelMTestCountGet = frgModelMTestCount.get();
                    }
            }
            // Same labelling as the girl count, using the boy string resource and observer slot 4.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (frgModel != null) {
                        // read frgModel.mBoyRunCount
                        frgModelMBoyRunCount = frgModel.getMBoyRunCount();
                    }
                    updateRegistration(4, frgModelMBoyRunCount);

                        // read frgModel.mBoyRunCount.get()
                        frgModelMBoyRunCountGet = frgModelMBoyRunCount != null ? frgModelMBoyRunCount.get() : 0;
                        // read @string/test_boy_run_count
                        stringValueOfMBoyRunCount = this.layoutTvBoyCount.getResources().getString(R.string.test_boy_run_count) + frgModelMBoyRunCountGet;
            }
        }
        // Both buttons get the same command; with no model bound they receive null.
        if ((dirtyFlags & 0x60L) != 0) {

                ViewAdapter.onClickBindViewId(this.layoutBtnChooseCheckIn, btnClickBindingCommand);
                ViewAdapter.onClickBindViewId(this.layoutBtnStartTest, btnClickBindingCommand);
        }
        // Pushes the model's text into layoutEtBeixin.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.layoutEtBeixin, frgModelMStartBeixinGet);
        }
        // Runs only on a full invalidate. It applies setEtInputNumber with both options true to
        // the two edit texts and installs watchers whose only callback is the matching inverse
        // listener above.
        if ((dirtyFlags & 0x40L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.edittext.ViewAdapter.setEtInputNumber(this.layoutEtBeixin, true, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.layoutEtBeixin, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , layoutEtBeixinandroidTextAttrChanged);
            me.goldze.mvvmhabit.binding.viewadapter.edittext.ViewAdapter.setEtInputNumber(this.layoutEtTestCount, true, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.layoutEtTestCount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , layoutEtTestCountandroidTextAttrChanged);
        }
        // Pushes the model's test count text into its edit text.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.layoutEtTestCount, frgModelMTestCountGet);
        }
        // Shows the labelled boy count.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.layoutTvBoyCount, stringValueOfMBoyRunCount);
        }
        // Shows the labelled girl count.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.layoutTvGirlCount, stringValueOfMGirlRunCount);
        }
        // The root's visibility follows isShowCheckInFace and is false when the model or the field
        // is missing.
        if ((dirtyFlags & 0x64L) != 0) {

            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.mboundView0, frgModelIsShowCheckInFaceGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frgModel.mStartBeixin
        flag 1 (0x2L): frgModel.mGirlRunCount
        flag 2 (0x4L): frgModel.isShowCheckInFace
        flag 3 (0x8L): frgModel.mTestCount
        flag 4 (0x10L): frgModel.mBoyRunCount
        flag 5 (0x20L): frgModel
        flag 6 (0x40L): null
    flag mapping end*/
}
