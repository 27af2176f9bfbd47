/*
 * Binds a TestFrgViewModel to a test panel made of a timing text and four buttons, with the
 * ConstraintLayout root's visibility following isShowTesting. Setting the model or a change in an
 * observed value ORs a bit into mDirtyFlags and requests a rebind. executeBindings then snapshots
 * and clears those bits and updates only the affected views. Five observables are registered under
 * local ids 0 to 4, and onFieldChange maps each id back to its bit. The abandon flag is read and
 * registered only while isStartTest is true.
 */
package com.dorlalor.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutTestTestingBindingImpl extends LayoutTestTestingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped outside binding expressions, so every slot in bindings comes from a
        // view that carries a binding tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutTestTestingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five bound views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutTestTestingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observed fields, matching local ids 0 to 4.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.xuexiang.xui.widget.button.ButtonView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.layoutBtnAbandon.setTag(null);
        this.layoutBtnDelete.setTag(null);
        this.layoutBtnResetTest.setTag(null);
        this.layoutBtnSaveScore.setTag(null);
        this.layoutTvTiming.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // 0x40 is the invalidate-all bit; every branch mask in executeBindings contains it, so the
        // first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Id 17 routes to setFrgModel; every other id is reported as not handled.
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
            // Every model-dependent mask contains 0x20, so a new model refreshes every view and
            // moves each registration to the new model's observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map as 0 cancel flag, 1 timing text, 2 start flag, 3 show-testing flag, 4
        // abandon flag; any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFrgModelIsCancelEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFrgModelMTestTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeFrgModelIsStartTest((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeFrgModelIsShowTesting((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeFrgModelIsAbandonEnable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrgModelIsCancelEnable(androidx.databinding.ObservableBoolean FrgModelIsCancelEnable, int fieldId) {
        // fieldId 0 means the whole value changed; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * An ObservableField reports a new value through fieldId 0 as well, so a new timing string
     * marks 0x2.
     */
    private boolean onChangeFrgModelMTestTime(androidx.databinding.ObservableField<java.lang.String> FrgModelMTestTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrgModelIsStartTest(androidx.databinding.ObservableBoolean FrgModelIsStartTest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrgModelIsShowTesting(androidx.databinding.ObservableBoolean FrgModelIsShowTesting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 falls inside mask 0x74, so a change to the abandon flag also re-reads isStartTest
     * to decide whether it applies.
     */
    private boolean onChangeFrgModelIsAbandonEnable(androidx.databinding.ObservableBoolean FrgModelIsAbandonEnable, int fieldId) {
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
        // The snapshot and reset happen under the setters' lock, so a change arriving mid-pass
        // sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean frgModelIsCancelEnableGet = false;
        java.lang.String frgModelMTestTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> frgModelMTestTime = null;
        boolean frgModelIsAbandonBtnEnabled = false;
        com.dorlalor.ai.viewmodel.TestFrgViewModel frgModel = mFrgModel;
        boolean frgModelIsAbandonEnableGet = false;
        boolean frgModelIsShowTesting = false;
        boolean frgModelIsStartTest = false;
        androidx.databinding.ObservableBoolean frgModelIsAbandonEnable = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> frgModelBtnClickBinding = null;
        androidx.databinding.ObservableBoolean frgModelIsStartTest1 = null;
        androidx.databinding.ObservableBoolean frgModelIsCancelEnable = null;
        androidx.databinding.ObservableBoolean frgModelIsShowTesting1 = null;

        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 combines the cancel flag's own bit, the model and invalidateAll, and drives the
            // reset button's enabled state.
            if ((dirtyFlags & 0x61L) != 0) {



                    if (frgModel != null) {
                        // read frgModel.isCancelEnable
                        frgModelIsCancelEnable = frgModel.isCancelEnable();
                    }
                    updateRegistration(0, frgModelIsCancelEnable);


                    if (frgModelIsCancelEnable != null) {
                        // read frgModel.isCancelEnable.get()
                        frgModelIsCancelEnableGet = frgModelIsCancelEnable.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {



                    if (frgModel != null) {
                        // read frgModel.mTestTime
                        frgModelMTestTime = frgModel.getMTestTime();
                    }
                    updateRegistration(1, frgModelMTestTime);


                    if (frgModelMTestTime != null) {
                        // read frgModel.mTestTime.get()
                        frgModelMTestTimeGet = frgModelMTestTime.get();
                    }
            }
            // Read without registration, so the click command refreshes only when the model is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {



                    if (frgModel != null) {
                        // read frgModel.btnClickBinding
                        frgModelBtnClickBinding = frgModel.btnClickBinding;
                    }
            }
            // 0x74 gathers the start flag, the abandon flag, the model and invalidateAll, which
            // are all inputs of the abandon button's enabled state.
            if ((dirtyFlags & 0x74L) != 0) {



                    if (frgModel != null) {
                        // read frgModel.isStartTest
                        frgModelIsStartTest1 = frgModel.isStartTest();
                    }
                    updateRegistration(2, frgModelIsStartTest1);


                    if (frgModelIsStartTest1 != null) {
                        // read frgModel.isStartTest.get()
                        frgModelIsStartTest = frgModelIsStartTest1.get();
                    }
                // Picks the ternary branch in advance, 0x100 when the test has started and 0x80
                // otherwise, on the local copy only.
                if((dirtyFlags & 0x74L) != 0) {
                    if(frgModelIsStartTest) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {



                    if (frgModel != null) {
                        // read frgModel.isShowTesting
                        frgModelIsShowTesting1 = frgModel.isShowTesting();
                    }
                    updateRegistration(3, frgModelIsShowTesting1);


                    if (frgModelIsShowTesting1 != null) {
                        // read frgModel.isShowTesting.get()
                        frgModelIsShowTesting = frgModelIsShowTesting1.get();
                    }
            }
        }
        // Only after a start is the abandon flag read and registered under id 4; before that the
        // abandon button stays disabled whatever the flag holds.
        if ((dirtyFlags & 0x100L) != 0) {

                if (frgModel != null) {
                    // read frgModel.isAbandonEnable
                    frgModelIsAbandonEnable = frgModel.isAbandonEnable();
                }
                updateRegistration(4, frgModelIsAbandonEnable);


                if (frgModelIsAbandonEnable != null) {
                    // read frgModel.isAbandonEnable.get()
                    frgModelIsAbandonEnableGet = frgModelIsAbandonEnable.get();
                }
        }
        // Example: started with abandon false gives false, started with abandon true gives true,
        // and not started gives false without reading the abandon flag.
        if ((dirtyFlags & 0x74L) != 0) {

                // read frgModel.isStartTest.get() ? frgModel.isAbandonEnable.get() : false
                frgModelIsAbandonBtnEnabled = ((frgModelIsStartTest) ? (frgModelIsAbandonEnableGet) : (false));
        }
        if ((dirtyFlags & 0x74L) != 0) {

            this.layoutBtnAbandon.setEnabled(frgModelIsAbandonBtnEnabled);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // All four buttons are bound to the same BindingCommand instance from the model.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickBindViewId(this.layoutBtnAbandon, frgModelBtnClickBinding);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickBindViewId(this.layoutBtnDelete, frgModelBtnClickBinding);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickBindViewId(this.layoutBtnResetTest, frgModelBtnClickBinding);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickBindViewId(this.layoutBtnSaveScore, frgModelBtnClickBinding);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The reset button follows isCancelEnable directly; a null model or a null observable
            // leaves it disabled.
            this.layoutBtnResetTest.setEnabled(frgModelIsCancelEnableGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // A null model or a null field passes null as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.layoutTvTiming, frgModelMTestTimeGet);
        }
        if((dirtyFlags & 0x68L) != 0) {

            // The whole panel root's visibility follows isShowTesting, and with a null model false
            // is passed.
            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.mboundView0, frgModelIsShowTesting);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frgModel.isCancelEnable
        flag 1 (0x2L): frgModel.mTestTime
        flag 2 (0x4L): frgModel.isStartTest
        flag 3 (0x8L): frgModel.isShowTesting
        flag 4 (0x10L): frgModel.isAbandonEnable
        flag 5 (0x20L): frgModel
        flag 6 (0x40L): null
        flag 7 (0x80L): frgModel.isStartTest.get() is false
        flag 8 (0x100L): frgModel.isStartTest.get() is true
    flag mapping end*/
}
