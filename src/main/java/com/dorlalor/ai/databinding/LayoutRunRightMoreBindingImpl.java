/*
 * Keeps a run summary in step with a RunViewModel: four text views show count strings, and an
 * upload button is enabled and wired to a click command. Each observable in the model owns one bit
 * in mDirtyFlags, the model itself owns another, and a further bit means refresh everything.
 * Change callbacks and setRunModel only set bits and request a rebind. executeBindings later takes
 * the bits under the lock, rereads just the affected observables, re-registers listeners on them
 * and pushes the values into the views. Because the bits are read and cleared together, updates
 * that arrive during a pass wait for the next one.
 */
package com.dorlalor.ai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class LayoutRunRightMoreBindingImpl extends LayoutRunRightMoreBinding {

    /**
     * This layout has no included layouts, so the include table stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to their slots in the bindings
        // array. Slots 0 to 5 are found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_tv_statistics, 6);
        sViewsWithIds.put(R.id.layout_line_2, 7);
        sViewsWithIds.put(R.id.layout_line_3, 8);
        sViewsWithIds.put(R.id.layout_line_4, 9);
        sViewsWithIds.put(R.id.layout_tv_1, 10);
        sViewsWithIds.put(R.id.layout_line_5, 11);
        sViewsWithIds.put(R.id.layout_tv_2, 12);
        sViewsWithIds.put(R.id.layout_line_6, 13);
        sViewsWithIds.put(R.id.layout_tv_3, 14);
        sViewsWithIds.put(R.id.layout_line_7, 15);
        sViewsWithIds.put(R.id.layout_tv_4, 16);
        sViewsWithIds.put(R.id.layout_line_1, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;

    public LayoutRunRightMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an 18-slot array, one slot for each index 0 to 17
        // read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutRunRightMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the count of observable slots, matching the field ids 0 to 4 handled in
        // onFieldChange. The indices pick views: for example, bindings[5] is the upload button,
        // bindings[1] is layoutTv5 and bindings[17] is layoutLine1.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (com.coorchice.library.SuperTextView) bindings[17]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (com.coorchice.library.SuperTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.coorchice.library.SuperTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // The tags served only to locate these views during mapping, so clearing them frees the
        // view tag for other use.
        this.layoutBtnUpload.setTag(null);
        this.layoutTv5.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        // Records this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Sets the full-refresh bit so the first pass fills every view, even before a model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because every mask tested in
                // executeBindings includes 0x40, so this bit alone selects every branch.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Answers true only for the runModel id, so the caller can tell whether the variable
        // belongs to this layout. An object of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        // 49 is the variable id of runModel
        if (49 == variableId) {
            setRunModel((com.dorlalor.ai.viewmodel.RunViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRunModel(@Nullable com.dorlalor.ai.viewmodel.RunViewModel RunModel) {
        // The field is written before the bit is set, so the next pass, which reads mRunModel,
        // sees the new model.
        this.mRunModel = RunModel;
        synchronized(this) {
            // Every mask in executeBindings includes 0x20, so a new model causes all observables
            // to be reread and re-registered, which moves the listeners off the old model's
            // fields.
            mDirtyFlags |= 0x20L;
        }
        // Lets any observers of this binding learn that runModel changed.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration in executeBindings: slot
        // 3 is the upload flag and the other slots are the count strings. Returning true tells the
        // base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRunModelMNoUploadCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeRunModelMTestedCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeRunModelMTotalCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeRunModelMUploadEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeRunModelMWaitCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRunModelMNoUploadCount(androidx.databinding.ObservableField<java.lang.String> RunModelMNoUploadCount, int fieldId) {
        // Only a notification with field id 0 marks bit 0x1. Any other id returns false, so no
        // rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRunModelMTestedCount(androidx.databinding.ObservableField<java.lang.String> RunModelMTestedCount, int fieldId) {
        // Same rule as above, with bit 0x2 for the tested count.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRunModelMTotalCount(androidx.databinding.ObservableField<java.lang.String> RunModelMTotalCount, int fieldId) {
        // Same rule, with bit 0x4 for the total count, which feeds layoutTv5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRunModelMUploadEnable(androidx.databinding.ObservableBoolean RunModelMUploadEnable, int fieldId) {
        // Same rule, with bit 0x8 for the upload flag, which feeds only the button's enabled
        // state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRunModelMWaitCount(androidx.databinding.ObservableField<java.lang.String> RunModelMWaitCount, int fieldId) {
        // Same rule, with bit 0x10 for the waiting count.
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
        // Copies and clears the bits in one locked step. A change that arrives during this pass
        // sets fresh bits and is handled by the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their null or false defaults when the model or an observable is
        // missing, and those defaults are what the views then receive.
        java.lang.String runModelMNoUploadCountGet = null;
        androidx.databinding.ObservableBoolean runModelMUploadEnable = null;
        java.lang.String runModelMWaitCountGet = null;
        java.lang.String runModelMTestedCountGet = null;
        boolean runModelMUploadEnableGet = false;
        androidx.databinding.ObservableField<java.lang.String> runModelMNoUploadCount = null;
        java.lang.String runModelMTotalCountGet = null;
        androidx.databinding.ObservableField<java.lang.String> runModelMWaitCount = null;
        androidx.databinding.ObservableField<java.lang.String> runModelMTestedCount = null;
        androidx.databinding.ObservableField<java.lang.String> runModelMTotalCount = null;
        com.dorlalor.ai.viewmodel.RunViewModel runModel = mRunModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> runModelBtnClickBinding = null;

        // 0x7f covers all seven flags, so this block runs whenever anything is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: a change to mNoUploadCount alone sets 0x1. That matches 0x61 here but none
            // of the other masks, so only mboundView4 gets new text.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (runModel != null) {
                        // read runModel.mNoUploadCount
                        runModelMNoUploadCount = runModel.getMNoUploadCount();
                    }
                    // Registers a listener in slot 0 for the current observable, or clears the
                    // slot when it is null, so that later set calls reach onFieldChange with id 0.
                    updateRegistration(0, runModelMNoUploadCount);


                    if (runModelMNoUploadCount != null) {
                        // read runModel.mNoUploadCount.get()
                        runModelMNoUploadCountGet = runModelMNoUploadCount.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (runModel != null) {
                        // read runModel.mTestedCount
                        runModelMTestedCount = runModel.getMTestedCount();
                    }
                    updateRegistration(1, runModelMTestedCount);


                    if (runModelMTestedCount != null) {
                        // read runModel.mTestedCount.get()
                        runModelMTestedCountGet = runModelMTestedCount.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (runModel != null) {
                        // read runModel.mTotalCount
                        runModelMTotalCount = runModel.getMTotalCount();
                    }
                    updateRegistration(2, runModelMTotalCount);


                    if (runModelMTotalCount != null) {
                        // read runModel.mTotalCount.get()
                        runModelMTotalCountGet = runModelMTotalCount.get();
                    }
            }
            // The click command is a plain field, not an observable, so it is reread only for a
            // new model or a full refresh.
            if ((dirtyFlags & 0x60L) != 0) {

                if (runModel != null) {
                    // read runModel.btnClickBinding
                    runModelBtnClickBinding = runModel.btnClickBinding;
                }
            }
            // With no model or no observable, the boolean stays false and the button ends up
            // disabled.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (runModel != null) {
                        // read runModel.mUploadEnable
                        runModelMUploadEnable = runModel.getMUploadEnable();
                    }
                    updateRegistration(3, runModelMUploadEnable);


                    if (runModelMUploadEnable != null) {
                        // read runModel.mUploadEnable.get()
                        runModelMUploadEnableGet = runModelMUploadEnable.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (runModel != null) {
                        // read runModel.mWaitCount
                        runModelMWaitCount = runModel.getMWaitCount();
                    }
                    updateRegistration(4, runModelMWaitCount);


                    if (runModelMWaitCount != null) {
                        // read runModel.mWaitCount.get()
                        runModelMWaitCountGet = runModelMWaitCount.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {

            // Runs for bits 0x8, 0x20 or 0x40, so the enabled state follows the upload flag.
            this.layoutBtnUpload.setEnabled(runModelMUploadEnableGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Rewires the click only when the command could have changed, which means on a new
            // model or a full refresh.
            ViewAdapter.onClickBindViewId(this.layoutBtnUpload, runModelBtnClickBinding);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // layoutTv5 shows the total count, and the three text views below show the tested,
            // waiting and not-uploaded counts. TextViewBindingAdapter.setText skips the update
            // when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.layoutTv5, runModelMTotalCountGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, runModelMTestedCountGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, runModelMWaitCountGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, runModelMNoUploadCountGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): runModel.mNoUploadCount
        flag 1 (0x2L): runModel.mTestedCount
        flag 2 (0x4L): runModel.mTotalCount
        flag 3 (0x8L): runModel.mUploadEnable
        flag 4 (0x10L): runModel.mWaitCount
        flag 5 (0x20L): runModel
        flag 6 (0x40L): null
    flag mapping end*/
}
