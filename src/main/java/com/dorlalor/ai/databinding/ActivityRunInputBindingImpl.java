/*
 * Binds the run-input screen's views to a RunInputViewModel and an OKAOFaceHelper in both
 * directions. The setters and the observable callbacks set bits in mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears those bits under the lock, rereads only the model
 * values whose bits are set, re-registers observers on them and pushes the values into the views.
 * Seven InverseBindingListener fields carry edits the other way, writing each EditText's text into
 * its ObservableField, and one click callback forwards a back tap to the model. Bit n of
 * mDirtyFlags matches local field id n in onFieldChange and updateRegistration, as the flag
 * mapping block lists.
 */
package com.dorlalor.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorlalor.ai.BR;
import com.dorlalor.ai.R;
import com.dorlalor.ai.helper.OKAOFaceHelper;
import com.dorlalor.ai.util.CommonUtils;
import com.dorlalor.ai.viewmodel.RunInputViewModel;
import com.lib.base.entry.Student;
import com.lib.base.widget.adapter.ViewAdapter;

/**
 * Implementing OnClickListener.Listener lets the click callback built in the constructor call
 * _internalCallbackOnClick on this object, so the model is read at click time and not when the
 * listener is built.
 */
public class ActivityRunInputBindingImpl extends ActivityRunInputBinding implements com.dorlalor.ai.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included layouts, so mapBindings gets null for this argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means there is nothing to merge from other layouts when the views are mapped.
        sIncludes = null;

        // Maps each view id to its slot in the array that mapBindings fills; these nine views take
        // slots 21 to 29, and mapBindings fills slots 0 to 20 from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.act_run_input_tv_title, 21);
        sViewsWithIds.put(R.id.act_ll_container, 22);
        sViewsWithIds.put(R.id.tv_beixin2, 23);
        sViewsWithIds.put(R.id.preview, 24);
        sViewsWithIds.put(R.id.tv_start, 25);
        sViewsWithIds.put(R.id.tv_beixin, 26);
        sViewsWithIds.put(R.id.tv_count, 27);
        sViewsWithIds.put(R.id.tv_boy, 28);
        sViewsWithIds.put(R.id.tv_girl, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shown only when CommonUtils.isSelfFaceFunc() returns false; mboundView5 gets the negation of
     * the same call, so the two visibilities always come from opposite values.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView10;
    /**
     * Second editor for runInputModel.startBeixin. It and actRunEtBeixin share that field, so text
     * typed in either one is written to the field and the rebind copies it into the other.
     */
    @NonNull
    private final android.widget.EditText mboundView12;
    /**
     * Second editor for runInputModel.testCount, mirrored with actRunEtCount through the shared
     * field in the same way as mboundView12.
     */
    @NonNull
    private final android.widget.EditText mboundView13;
    /**
     * Two-way editor for runInputModel.boyQs; mboundView15 does the same for girlQs, and neither
     * has a twin view.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView14;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView15;
    /**
     * A click on this view runs mCallback20, which calls runInputModel.onBackPressed() when a
     * model is set.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    /**
     * Visible only when CommonUtils.isSelfFaceFunc() returns true, the opposite of mboundView10.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback20;
    /**
     * Runs after each text change in actRunEtBeixin once executeBindings has attached it on a full
     * bind, and copies the text into runInputModel.startBeixin.
     */
    private InverseBindingListener actRunEtBeixinandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of runInputModel.startBeixin.get()
            //         is runInputModel.startBeixin.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(actRunEtBeixin);
            // localize variables for thread safety
            // runInputModel
            RunInputViewModel runInputModel = mRunInputModel;
            // runInputModel != null
            boolean runInputModelJavaLangObjectNull = false;
            // runInputModel.startBeixin
            androidx.databinding.ObservableField<String> runInputModelStartBeixin = null;



            // Nothing is written while no model is set, so edits made before setRunInputModel stay
            // only in the view.
            runInputModelJavaLangObjectNull = (runInputModel) != (null);
            if (runInputModelJavaLangObjectNull) {




                runInputModelStartBeixin = runInputModel.startBeixin;

                // The same flag is reused for the second check, so a model whose startBeixin field
                // is null also drops the edit.
                runInputModelJavaLangObjectNull = (runInputModelStartBeixin) != (null);
                if (runInputModelJavaLangObjectNull) {




                    // set notifies the registered observer, so onChangeRunInputModelStartBeixin
                    // marks bit 0x20 and the next executeBindings pushes the text into both
                    // actRunEtBeixin and mboundView12. TextViewBindingAdapter.setText leaves a
                    // view alone when its text already matches, which stops typing from looping
                    // between the view and the field.
                    runInputModelStartBeixin.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies actRunEtCount's text into runInputModel.testCount after the same two null checks as
     * the startBeixin listener.
     */
    private InverseBindingListener actRunEtCountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of runInputModel.testCount.get()
            //         is runInputModel.testCount.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(actRunEtCount);
            // localize variables for thread safety
            // runInputModel
            RunInputViewModel runInputModel = mRunInputModel;
            // runInputModel != null
            boolean runInputModelJavaLangObjectNull = false;
            // runInputModel.testCount
            androidx.databinding.ObservableField<String> runInputModelTestCount = null;



            runInputModelJavaLangObjectNull = (runInputModel) != (null);
            if (runInputModelJavaLangObjectNull) {




                runInputModelTestCount = runInputModel.testCount;

                runInputModelJavaLangObjectNull = (runInputModelTestCount) != (null);
                if (runInputModelJavaLangObjectNull) {




                    // This write sets bit 0x2, and the rebind mirrors the value into mboundView13
                    // as well as back into actRunEtCount.
                    runInputModelTestCount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etStuNum's text into runInputModel.stuNum; a missing model or field drops the edit.
     */
    private InverseBindingListener etStuNumandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of runInputModel.stuNum.get()
            //         is runInputModel.stuNum.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etStuNum);
            // localize variables for thread safety
            // runInputModel.stuNum
            androidx.databinding.ObservableField<java.lang.String> runInputModelStuNum = null;
            // runInputModel
            RunInputViewModel runInputModel = mRunInputModel;
            // runInputModel != null
            boolean runInputModelJavaLangObjectNull = false;



            runInputModelJavaLangObjectNull = (runInputModel) != (null);
            if (runInputModelJavaLangObjectNull) {




                runInputModelStuNum = runInputModel.stuNum;

                runInputModelJavaLangObjectNull = (runInputModelStuNum) != (null);
                if (runInputModelJavaLangObjectNull) {




                    // The write sets bit 0x100, whose rebind (mask 0xd00) only touches etStuNum
                    // itself.
                    runInputModelStuNum.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Counterpart of actRunEtBeixinandroidTextAttrChanged for mboundView12; both write the same
     * startBeixin field, so whichever editor changed last sets the value.
     */
    private InverseBindingListener mboundView12androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of runInputModel.startBeixin.get()
            //         is runInputModel.startBeixin.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView12);
            // localize variables for thread safety
            // runInputModel
            RunInputViewModel runInputModel = mRunInputModel;
            // runInputModel.startBeixin
            androidx.databinding.ObservableField<java.lang.String> runInputModelStartBeixin = null;
            // runInputModel != null
            boolean runInputModelJavaLangObjectNull = false;



            runInputModelJavaLangObjectNull = (runInputModel) != (null);
            if (runInputModelJavaLangObjectNull) {




                runInputModelStartBeixin = runInputModel.startBeixin;

                runInputModelJavaLangObjectNull = (runInputModelStartBeixin) != (null);
                if (runInputModelJavaLangObjectNull) {




                    runInputModelStartBeixin.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Counterpart for mboundView13, writing runInputModel.testCount the same way actRunEtCount's
     * listener does.
     */
    private InverseBindingListener mboundView13androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of runInputModel.testCount.get()
            //         is runInputModel.testCount.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView13);
            // localize variables for thread safety
            // runInputModel
            RunInputViewModel runInputModel = mRunInputModel;
            // runInputModel != null
            boolean runInputModelJavaLangObjectNull = false;
            // runInputModel.testCount
            androidx.databinding.ObservableField<java.lang.String> runInputModelTestCount = null;



            runInputModelJavaLangObjectNull = (runInputModel) != (null);
            if (runInputModelJavaLangObjectNull) {




                runInputModelTestCount = runInputModel.testCount;

                runInputModelJavaLangObjectNull = (runInputModelTestCount) != (null);
                if (runInputModelJavaLangObjectNull) {




                    runInputModelTestCount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes mboundView14's text into runInputModel.boyQs; a null model or null field drops the
     * edit.
     */
    private InverseBindingListener mboundView14androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of runInputModel.boyQs.get()
            //         is runInputModel.boyQs.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView14);
            // localize variables for thread safety
            // runInputModel != null
            boolean runInputModelJavaLangObjectNull = false;
            // runInputModel
            RunInputViewModel runInputModel = mRunInputModel;
            // runInputModel.boyQs
            androidx.databinding.ObservableField<java.lang.String> runInputModelBoyQs = null;



            runInputModelJavaLangObjectNull = (runInputModel) != (null);
            if (runInputModelJavaLangObjectNull) {




                runInputModelBoyQs = runInputModel.boyQs;

                runInputModelJavaLangObjectNull = (runInputModelBoyQs) != (null);
                if (runInputModelJavaLangObjectNull) {




                    // The write sets bit 0x10, and the rebind sets mboundView14's text only.
                    runInputModelBoyQs.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes mboundView15's text into runInputModel.girlQs under the same null checks.
     */
    private InverseBindingListener mboundView15androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of runInputModel.girlQs.get()
            //         is runInputModel.girlQs.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView15);
            // localize variables for thread safety
            // runInputModel != null
            boolean runInputModelJavaLangObjectNull = false;
            // runInputModel
            RunInputViewModel runInputModel = mRunInputModel;
            // runInputModel.girlQs
            androidx.databinding.ObservableField<java.lang.String> runInputModelGirlQs = null;



            runInputModelJavaLangObjectNull = (runInputModel) != (null);
            if (runInputModelJavaLangObjectNull) {




                runInputModelGirlQs = runInputModel.girlQs;

                runInputModelJavaLangObjectNull = (runInputModelGirlQs) != (null);
                if (runInputModelJavaLangObjectNull) {




                    // The write sets bit 0x8, and mask 0xc08 sends it back only to mboundView15.
                    runInputModelGirlQs.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * One bit per observable or variable, following the flag mapping block. It starts with every
     * bit set, and the constructor's invalidateAll then replaces that with 0x800.
     */
    private long mDirtyFlags = -0x1L;
    /**
     * mapBindings walks the root view into a 30-slot array, one slot per view this class touches,
     * and the private constructor takes each view from its slot.
     */
    public ActivityRunInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityRunInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots, local field ids 0 to 8, used by updateRegistration
        // and onFieldChange; the views follow in the order the superclass constructor takes them.
        super(bindingComponent, root, 9
            , ((android.widget.LinearLayout) bindings[22])
            , ((androidx.recyclerview.widget.RecyclerView) bindings[20])
            , ((androidx.appcompat.widget.AppCompatEditText) bindings[6])
            , ((androidx.appcompat.widget.AppCompatEditText) bindings[7])
            , ((android.widget.Button) bindings[19])
            , ((androidx.appcompat.widget.AppCompatButton) bindings[9])
            , ((android.widget.Button) bindings[3])
            , ((android.widget.Button) bindings[18])
            , ((androidx.appcompat.widget.AppCompatButton) bindings[8])
            , ((android.widget.Button) bindings[17])
            , ((android.widget.TextView) bindings[21])
            , ((android.widget.Button) bindings[16])
            , ((com.lib.base.widget.ScannerEditText) bindings[11])
            , ((androidx.recyclerview.widget.RecyclerView) bindings[4])
            , ((android.widget.FrameLayout) bindings[24])
            , ((android.widget.RelativeLayout) bindings[1])
            , ((android.widget.TextView) bindings[26])
            , ((androidx.appcompat.widget.AppCompatTextView) bindings[23])
            , ((android.widget.TextView) bindings[28])
            , ((android.widget.TextView) bindings[27])
            , ((android.widget.TextView) bindings[29])
            , ((android.widget.TextView) bindings[25])
            );
        // Clears the tag the layout used to mark each bound view, so the tag is free again once
        // the view is held in a field.
        this.actPreviewRv.setTag(null);
        this.actRunEtBeixin.setTag(null);
        this.actRunEtCount.setTag(null);
        this.actRunInputChoose.setTag(null);
        this.actRunInputChoose2.setTag(null);
        this.actRunInputClear.setTag(null);
        this.actRunInputGroupAdd.setTag(null);
        this.actRunInputGroupAdd2.setTag(null);
        this.actRunInputMoreAdd.setTag(null);
        this.btnSure.setTag(null);
        this.etStuNum.setTag(null);
        this.listview.setTag(null);
        this.mboundView0 = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView10 = ((androidx.core.widget.NestedScrollView) bindings[10]);
        this.mboundView10.setTag(null);
        this.mboundView12 = ((android.widget.EditText) bindings[12]);
        this.mboundView12.setTag(null);
        this.mboundView13 = ((android.widget.EditText) bindings[13]);
        this.mboundView13.setTag(null);
        this.mboundView14 = ((androidx.appcompat.widget.AppCompatEditText) bindings[14]);
        this.mboundView14.setTag(null);
        this.mboundView15 = ((androidx.appcompat.widget.AppCompatEditText) bindings[15]);
        this.mboundView15.setTag(null);
        this.mboundView2 = ((androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView5 = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[5]);
        this.mboundView5.setTag(null);
        this.rlTop.setTag(null);
        // Records this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback20 = new com.dorlalor.ai.generated.callback.OnClickListener(this, 1);

        // Schedules the first full bind. Only bit 0x800 makes executeBindings attach the text
        // watchers, layout managers and click listener, so they are set up here and not on later
        // partial rebinds.
        invalidateAll();
    }
    /**
     * Assigns 0x800 rather than ORing it, which drops other pending bits; every mask tested in
     * executeBindings includes 0x800, so no update is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for executeBindings, which clears them all in
            // one step.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 and 48 are the ids the two setters pass to notifyPropertyChanged. Any other id
        // returns false, telling the caller this layout has no such variable.
        if (16 == variableId) {
            setFaceHelper((com.dorlalor.ai.helper.OKAOFaceHelper) variable);
        }
        else if (48 == variableId) {
            setRunInputModel((RunInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFaceHelper(@Nullable com.dorlalor.ai.helper.OKAOFaceHelper FaceHelper) {
        // The field is written before the lock, and executeBindings reads it again when it next
        // runs.
        this.mFaceHelper = FaceHelper;
        synchronized(this) {
            // Bit 0x200 is in each faceHelper mask (0xa41, 0xa01, 0xa40) and in none of the
            // runInputModel masks, so a new helper refreshes only actPreviewRv's visibility and
            // adapter.
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that the variable changed, then super.requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setRunInputModel(@Nullable RunInputViewModel RunInputModel) {
        this.mRunInputModel = RunInputModel;
        synchronized(this) {
            // Bit 0x400 is in each runInputModel mask (0xdbe, 0xc00, 0xc02 and the rest) and none
            // of the faceHelper ones, so a new model rebinds every model-driven view but skips the
            // one-time setup.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so case n handles flag bit 1<<n.
        // A true result makes the base class schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFaceHelperIsShowScore((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeRunInputModelTestCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeRunInputModelGroupName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeRunInputModelGirlQs((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeRunInputModelBoyQs((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeRunInputModelStartBeixin((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeFaceHelperItems((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeRunInputModelItems((androidx.databinding.ObservableList<com.lib.base.entry.Student>) object, fieldId);
            case 8 :
                return onChangeRunInputModelStuNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFaceHelperIsShowScore(androidx.databinding.ObservableBoolean FaceHelperIsShowScore, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableBoolean.set sends) marks bit 0x1;
        // any other property id returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRunInputModelTestCount(androidx.databinding.ObservableField<java.lang.String> RunInputModelTestCount, int fieldId) {
        // Bit 0x2 drives mask 0xc02, which sets the text of both count editors, actRunEtCount and
        // mboundView13.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRunInputModelGroupName(androidx.databinding.ObservableField<java.lang.String> RunInputModelGroupName, int fieldId) {
        // Bit 0x4 drives mask 0xc04, which shows groupName as the text of actRunInputGroupAdd and
        // actRunInputGroupAdd2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRunInputModelGirlQs(androidx.databinding.ObservableField<java.lang.String> RunInputModelGirlQs, int fieldId) {
        // Bit 0x8 drives mask 0xc08, which only updates mboundView15.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRunInputModelBoyQs(androidx.databinding.ObservableField<java.lang.String> RunInputModelBoyQs, int fieldId) {
        // Bit 0x10 drives mask 0xc10, which only updates mboundView14.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRunInputModelStartBeixin(androidx.databinding.ObservableField<java.lang.String> RunInputModelStartBeixin, int fieldId) {
        // Bit 0x20 drives mask 0xc20, which sets startBeixin into both actRunEtBeixin and
        // mboundView12.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFaceHelperItems(androidx.databinding.ObservableList<java.lang.String> FaceHelperItems, int fieldId) {
        // Bit 0x40 appears only in masks 0xa41 and 0xa40, so a change to the face helper's item
        // list rebinds only actPreviewRv's adapter.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRunInputModelItems(androidx.databinding.ObservableList<com.lib.base.entry.Student> RunInputModelItems, int fieldId) {
        // Bit 0x80 drives mask 0xc80 alone, which rebinds the listview adapter with the model's
        // items.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRunInputModelStuNum(androidx.databinding.ObservableField<java.lang.String> RunInputModelStuNum, int fieldId) {
        // Bit 0x100 drives mask 0xd00, which sets etStuNum's text from stuNum.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock. A change that arrives while the views
            // are being updated sets fresh bits and is handled in a later pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // runInputModel
        RunInputViewModel runInputModel = mRunInputModel;
        // runInputModel.testCount.get()
        java.lang.String runInputModelTestCountGet = null;
        // runInputModel.groupName.get()
        java.lang.String runInputModelGroupNameGet = null;
        // runInputModel.testCount
        androidx.databinding.ObservableField<java.lang.String> runInputModelTestCount = null;
        // CommonUtils.isSelfFaceFunc()
        boolean commonUtilsIsSelfFaceFunc = false;
        // runInputModel.girlQs
        androidx.databinding.ObservableField<java.lang.String> runInputModelGirlQs = null;
        // runInputModel.items
        androidx.databinding.ObservableList<com.lib.base.entry.Student> runInputModelItems = null;
        // faceHelper
        OKAOFaceHelper faceHelper = mFaceHelper;
        // runInputModel.boyQs
        androidx.databinding.ObservableField<java.lang.String> runInputModelBoyQs = null;
        // runInputModel.itemBinding
        me.tatarka.bindingcollectionadapter2.ItemBinding<Student> runInputModelItemBinding = null;
        // runInputModel.startBeixin
        androidx.databinding.ObservableField<java.lang.String> runInputModelStartBeixin = null;
        // runInputModel.groupName
        androidx.databinding.ObservableField<java.lang.String> runInputModelGroupName = null;
        // runInputModel.girlQs.get()
        java.lang.String runInputModelGirlQsGet = null;
        // runInputModel.boyQs.get()
        java.lang.String runInputModelBoyQsGet = null;
        // !CommonUtils.isSelfFaceFunc()
        boolean notCommonUtilsIsSelfFaceFunc = false;
        // faceHelper.getItems()
        androidx.databinding.ObservableList<java.lang.String> faceHelperItems = null;
        // runInputModel.startBeixin.get()
        java.lang.String runInputModelStartBeixinGet = null;
        // runInputModel.stuNum
        androidx.databinding.ObservableField<java.lang.String> runInputModelStuNum = null;
        // runInputModel.btnClickBinding
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> runInputModelBtnClickBinding = null;
        // faceHelper.isShowScore()
        androidx.databinding.ObservableBoolean faceHelperIsShowScore = null;
        // faceHelper.isShowScore().get()
        boolean faceHelperIsShowScoreGet = false;
        // faceHelper.getItemBinding()
        me.tatarka.bindingcollectionadapter2.ItemBinding<java.lang.String> faceHelperItemBinding = null;
        // runInputModel.stuNum.get()
        java.lang.String runInputModelStuNumGet = null;



        // 0xdbe joins 0x800, 0x400 and every runInputModel field bit. For example, a change to
        // girlQs alone gives 0x8, which passes here and then enters only the 0xc08 block below.
        if ((dirtyFlags & 0xdbeL) != 0) {
            // read runInputModel
            runInputModel = mRunInputModel;


            // btnClickBinding is a plain field and not observable, so it is reread only on a full
            // bind or a new model (0xc00 = 0x800 | 0x400).
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (runInputModel != null) {
                        // read runInputModel.btnClickBinding
                        runInputModelBtnClickBinding = runInputModel.btnClickBinding;
                    }
            }
            // itemBinding and items are read together because the adapter call at the end needs
            // both.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (runInputModel != null) {
                        // read runInputModel.itemBinding
                        runInputModelItemBinding = runInputModel.itemBinding;
                        // read runInputModel.items
                        runInputModelItems = runInputModel.items;
                    }
                    else {
                    }


                    // Registering slot 7 replaces whatever list that slot watched before. With no
                    // model the value is null, and the slot is left watching nothing.
                    updateRegistration(7, runInputModelItems);
            }

            // 0xc02 = 0x800 | 0x400 | 0x2: a full bind, a new model, or a testCount change.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (runInputModel != null) {
                        // read runInputModel.testCount
                        runInputModelTestCount = runInputModel.testCount;
                    }
                    else {
                    }


                    // Re-registers slot 1 on the current field so later set calls reach
                    // onChangeRunInputModelTestCount.
                    updateRegistration(1, runInputModelTestCount);


                    // With no model or no field the value stays null, and that null is what the
                    // count editors receive below.
                    if (runInputModelTestCount != null) {
                        // read runInputModel.testCount.get()
                        runInputModelTestCountGet = runInputModelTestCount.get();
                    }
                    else {
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (runInputModel != null) {
                        // read runInputModel.girlQs
                        runInputModelGirlQs = runInputModel.girlQs;
                    }
                    else {
                    }


                    updateRegistration(3, runInputModelGirlQs);


                    if (runInputModelGirlQs != null) {
                        // read runInputModel.girlQs.get()
                        runInputModelGirlQsGet = runInputModelGirlQs.get();
                    }
                    else {
                    }
            }
            // 0xc04 adds bit 0x4 for groupName; the value read here becomes button text further
            // down.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (runInputModel != null) {
                        // read runInputModel.groupName
                        runInputModelGroupName = runInputModel.groupName;
                    }
                    else {
                    }


                    updateRegistration(2, runInputModelGroupName);


                    if (runInputModelGroupName != null) {
                        // read runInputModel.groupName.get()
                        runInputModelGroupNameGet = runInputModelGroupName.get();
                    }
                    else {
                    }
            }
            // 0xd00 = 0x800 | 0x400 | 0x100, the only mask that covers stuNum.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (runInputModel != null) {
                        // read runInputModel.stuNum
                        runInputModelStuNum = runInputModel.stuNum;
                    }
                    else {
                    }


                    updateRegistration(8, runInputModelStuNum);


                    if (runInputModelStuNum != null) {
                        // read runInputModel.stuNum.get()
                        runInputModelStuNumGet = runInputModelStuNum.get();
                    }
                    else {
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (runInputModel != null) {
                        // read runInputModel.boyQs
                        runInputModelBoyQs = runInputModel.boyQs;
                    }
                    else {
                    }


                    updateRegistration(4, runInputModelBoyQs);


                    if (runInputModelBoyQs != null) {
                        // read runInputModel.boyQs.get()
                        runInputModelBoyQsGet = runInputModelBoyQs.get();
                    }
                    else {
                    }
            }
            // 0xc20 = 0x800 | 0x400 | 0x20 for startBeixin.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (runInputModel != null) {
                        // read runInputModel.startBeixin
                        runInputModelStartBeixin = runInputModel.startBeixin;
                    }
                    else {
                    }


                    updateRegistration(5, runInputModelStartBeixin);


                    if (runInputModelStartBeixin != null) {
                        // read runInputModel.startBeixin.get()
                        runInputModelStartBeixinGet = runInputModelStartBeixin.get();
                    }
                    else {
                    }
            }
        }
        // 0xa41 = 0x800 | 0x200 | 0x40 | 0x1: a full bind, a new face helper, or a change to its
        // item list or its isShowScore flag.
        if ((dirtyFlags & 0xa41L) != 0) {

                // read faceHelper
                faceHelper = mFaceHelper;


                // 0xa01 leaves out 0x40, so a change to the item list alone does not reread
                // isShowScore.
                if ((dirtyFlags & 0xa01L) != 0) {

                        if (faceHelper != null) {
                            // read faceHelper.isShowScore()
                            faceHelperIsShowScore = faceHelper.isShowScore();
                        }
                        else {
                        }


                        // Re-registers slot 0 on whatever ObservableBoolean the current helper
                        // returns, which may differ from the one the previous helper gave.
                        updateRegistration(0, faceHelperIsShowScore);


                        // With no helper or no flag object, faceHelperIsShowScoreGet stays false,
                        // and false is what actPreviewRv's visibility receives.
                        if (faceHelperIsShowScore != null) {
                            // read faceHelper.isShowScore().get()
                            faceHelperIsShowScoreGet = faceHelperIsShowScore.get();
                        }
                        else {
                        }
                }
                // 0xa40 = 0x800 | 0x200 | 0x40; getItemBinding and getItems are read together for
                // the adapter call.
                if ((dirtyFlags & 0xa40L) != 0) {

                        if (faceHelper != null) {
                            // read faceHelper.getItemBinding()
                            faceHelperItemBinding = faceHelper.getItemBinding();
                            // read faceHelper.getItems()
                            faceHelperItems = faceHelper.getItems();
                        }
                        else {
                        }


                        updateRegistration(6, faceHelperItems);
                }
        }
        // CommonUtils.isSelfFaceFunc() is read only on a full bind, so a later change in what it
        // returns reaches the views only after invalidateAll runs again.
        if ((dirtyFlags & 0x800L) != 0) {



                // read CommonUtils.isSelfFaceFunc()
                commonUtilsIsSelfFaceFunc = CommonUtils.isSelfFaceFunc();
            // read !CommonUtils.isSelfFaceFunc()
            notCommonUtilsIsSelfFaceFunc = !commonUtilsIsSelfFaceFunc;
        }

        // Runs on a full bind, a new helper or an isShowScore change; for example a flag change
        // alone gives 0x1, which passes 0xa01 and nothing else in this method.
        if ((dirtyFlags & 0xa01L) != 0) {

            ViewAdapter.isVisible(this.actPreviewRv, faceHelperIsShowScoreGet);
        }
        // One-time setup on the full bind covers layout managers, input settings, text watchers
        // for all seven editors, the back click listener, and the visibility and focus tied to
        // isSelfFaceFunc. Because the watchers are attached only here, no edit can reach the model
        // before the first executeBindings.
        if ((dirtyFlags & 0x800L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.actPreviewRv, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.edittext.ViewAdapter.setEtInputNumber(this.actRunEtBeixin, true, true);
            // The watcher passes only the inverse listener, so each text change calls
            // actRunEtBeixinandroidTextAttrChanged and nothing else.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actRunEtBeixin, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, actRunEtBeixinandroidTextAttrChanged);
            me.goldze.mvvmhabit.binding.viewadapter.edittext.ViewAdapter.setEtInputNumber(this.actRunEtCount, true, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actRunEtCount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, actRunEtCountandroidTextAttrChanged);
            me.goldze.mvvmhabit.binding.viewadapter.edittext.ViewAdapter.requestFocusCommand(this.etStuNum, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etStuNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etStuNumandroidTextAttrChanged);
            me.goldze.mvvmhabit.binding.viewadapter.edittext.ViewAdapter.setEtInputNumber(this.etStuNum, false, true);
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.listview, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.listview, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
            // The negated value makes mboundView10 and mboundView5 follow opposite results of the
            // same isSelfFaceFunc call.
            ViewAdapter.isVisible(this.mboundView10, notCommonUtilsIsSelfFaceFunc);
            me.goldze.mvvmhabit.binding.viewadapter.edittext.ViewAdapter.setEtInputNumber(this.mboundView12, true, true);
            me.goldze.mvvmhabit.binding.viewadapter.edittext.ViewAdapter.setEtInputNumber(this.mboundView13, true, true);
            me.goldze.mvvmhabit.binding.viewadapter.edittext.ViewAdapter.setEtInputNumber(this.mboundView14, true, true);
            me.goldze.mvvmhabit.binding.viewadapter.edittext.ViewAdapter.setEtInputNumber(this.mboundView15, true, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView12, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView12androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView13, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView13androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView14, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView14androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView15, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView15androidTextAttrChanged);

            // mCallback20 carries source id 1 and calls back into _internalCallbackOnClick on this
            // binding.
            this.mboundView2.setOnClickListener(mCallback20);
            ViewAdapter.isVisible(this.mboundView5, commonUtilsIsSelfFaceFunc);
            // rlTop can take focus, including in touch mode, only when isSelfFaceFunc() returns
            // true.
            this.rlTop.setFocusable(com.dorlalor.ai.util.CommonUtils.isSelfFaceFunc());
            this.rlTop.setFocusableInTouchMode(com.dorlalor.ai.util.CommonUtils.isSelfFaceFunc());
        }
        // Hands the face helper's item binding and list to actPreviewRv; with no helper, both
        // arguments are null.
        if ((dirtyFlags & 0xa40L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.actPreviewRv, faceHelperItemBinding, faceHelperItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // Both startBeixin editors get the same value, which keeps them mirrored after an edit
            // in either one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actRunEtBeixin, runInputModelStartBeixinGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, runInputModelStartBeixinGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // Same mirroring for testCount across actRunEtCount and mboundView13.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actRunEtCount, runInputModelTestCountGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, runInputModelTestCountGet);
        }
        // All seven views send their clicks into one shared BindingCommand<Integer>, and they are
        // rebound only on a full bind or a new model.
        if ((dirtyFlags & 0xc00L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickBindViewId(this.actRunInputChoose, runInputModelBtnClickBinding);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickBindViewId(this.actRunInputChoose2, runInputModelBtnClickBinding);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickBindViewId(this.actRunInputClear, runInputModelBtnClickBinding);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickBindViewId(this.actRunInputGroupAdd, runInputModelBtnClickBinding);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickBindViewId(this.actRunInputGroupAdd2, runInputModelBtnClickBinding);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickBindViewId(this.actRunInputMoreAdd, runInputModelBtnClickBinding);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickBindViewId(this.btnSure, runInputModelBtnClickBinding);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // Both group buttons show the same groupName text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actRunInputGroupAdd, runInputModelGroupNameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actRunInputGroupAdd2, runInputModelGroupNameGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // Only etStuNum shows stuNum, and only its own listener writes that field back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etStuNum, runInputModelStuNumGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // The listview adapter gets the model's itemBinding and items; a new model or an items
            // change (0xc80) rebinds it.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.listview, runInputModelItemBinding, runInputModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // mboundView14 is the only view bound to boyQs in both directions.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, runInputModelBoyQsGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // mboundView15 is the only view bound to girlQs in both directions.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, runInputModelGirlQsGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // runInputModel
        RunInputViewModel runInputModel = mRunInputModel;
        // runInputModel != null
        boolean runInputModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback20 is the only click callback here; a click
        // while no model is set does nothing.
        runInputModelJavaLangObjectNull = (runInputModel) != (null);
        if (runInputModelJavaLangObjectNull) {



            // The model is read at click time, so a model swapped in by setRunInputModel receives
            // the next back tap without rebinding the listener.
            runInputModel.onBackPressed();
        }
    }
    /* flag mapping
        flag 0 (0x1L): faceHelper.isShowScore()
        flag 1 (0x2L): runInputModel.testCount
        flag 2 (0x4L): runInputModel.groupName
        flag 3 (0x8L): runInputModel.girlQs
        flag 4 (0x10L): runInputModel.boyQs
        flag 5 (0x20L): runInputModel.startBeixin
        flag 6 (0x40L): faceHelper.getItems()
        flag 7 (0x80L): runInputModel.items
        flag 8 (0x100L): runInputModel.stuNum
        flag 9 (0x200L): faceHelper
        flag 10 (0x400L): runInputModel
        flag 11 (0x800L): null
    flag mapping end*/
}
