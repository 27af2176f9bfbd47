/*
 * Keeps the password-setting screen in sync with a PasswordViewModel and a title entry, in both
 * directions. Setters and observable-field callbacks only record what changed, as bits in
 * mDirtyFlags, and then ask for a rebind. executeBindings later takes and clears those bits, reads
 * just the affected view model fields, re-registers observers on them and pushes the values into
 * the views, then lets the included title bar bind. In the other direction, two inverse listeners
 * attached to the password boxes write typed text back into viewModel.newPwd and
 * viewModel.newSurePwd. Every read and write of the flags is guarded by the binding's own lock.
 */
package com.dorlalor.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlalor.ai.viewmodel.PasswordViewModel;

public class ActivityPasswordSetBindingImpl extends ActivityPasswordSetBinding {

    /**
     * Describes the single included layout: root slot 0 contains layout_lib_title_bar, whose
     * binding lands in bindings[5]. The size of 6 matches the six slots passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_lib_title_bar"},
            new int[] {5},
            new int[] {com.dorlalor.ai.R.layout.layout_lib_title_bar});
        // No view is located by plain id; every handle comes from the tagged slots that
        // mapBindings fills.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener actPwdEtPwd2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPwd.get()
            //         is viewModel.newPwd.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(actPwdEtPwd2);
            // localize variables for thread safety
            // viewModel.newPwd
            androidx.databinding.ObservableField<java.lang.String> viewModelNewPwd = null;
            // viewModel.newPwd != null
            boolean viewModelNewPwdJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            PasswordViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewPwd = viewModel.newPwd;

                viewModelNewPwdJavaLangObjectNull = (viewModelNewPwd) != (null);
                if (viewModelNewPwdJavaLangObjectNull) {




                    viewModelNewPwd.set((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back as the listener above, but for the confirmation box actPwdEtPwd3, targeting
     * viewModel.newSurePwd.
     */
    private androidx.databinding.InverseBindingListener actPwdEtPwd3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newSurePwd.get()
            //         is viewModel.newSurePwd.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(actPwdEtPwd3);
            // localize variables for thread safety
            // viewModel.newSurePwd != null
            boolean viewModelNewSurePwdJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.newSurePwd
            androidx.databinding.ObservableField<java.lang.String> viewModelNewSurePwd = null;
            // viewModel
            PasswordViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewSurePwd = viewModel.newSurePwd;

                viewModelNewSurePwdJavaLangObjectNull = (viewModelNewSurePwd) != (null);
                if (viewModelNewSurePwdJavaLangObjectNull) {




                    viewModelNewSurePwd.set((java.lang.String) (callbackArg_0));
                }
            }
        }
    };


    public ActivityPasswordSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tagged view tree once and returns six slots: 0 is the root
        // ConstraintLayout, 1 to 4 are the four widgets, and 5 is the included title bar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPasswordSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching localFieldId cases 0 to 4 in
        // onFieldChange. The slot order differs from the parameter order: actPwdPrivatePwd sits in
        // slot 1 but is the fourth view argument.
        super(bindingComponent, root, 5
            , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (com.xuexiang.xui.widget.textview.supertextview.SuperTextView) bindings[1]
            , (com.dorlalor.ai.databinding.LayoutLibTitleBarBinding) bindings[5]
            );
        // The tags that mapBindings used to find these views are cleared once the views have been
        // assigned.
        this.actPwdChangePwd.setTag(null);
        this.actPwdEtPwd2.setTag(null);
        this.actPwdEtPwd3.setTag(null);
        this.actPwdPrivatePwd.setTag(null);
        // Links the title bar as a child, so a rebind it requests is routed through this binding.
        setContainedBinding(this.libTitleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. Variables set after construction add their own bits on
        // top of it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x80 is set, which the flag mapping lists as a full refresh. Every mask
                // tested in executeBindings includes 0x80, so this one bit rebinds everything,
                // including the text watchers that are installed only under that bit.
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated as well; its pending work runs when
        // executeBindingsOn is called at the end of executeBindings.
        libTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any local bit is set or if the title bar has pending bindings of
            // its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (libTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 61 and 63 are the only variables handled here. Any other id returns false, so the
        // caller can tell the variable does not belong to this layout.
        if (61 == variableId) {
            setTitleEntry((com.dorlalor.ai.entity.TitleBarEntry) variable);
        }
        else if (63 == variableId) {
            setViewModel((com.dorlalor.ai.viewmodel.PasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleEntry(@Nullable com.dorlalor.ai.entity.TitleBarEntry TitleEntry) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new entry. Bit 0x20 is picked up by mask 0xa0 in executeBindings and forwarded to the
        // title bar.
        this.mTitleEntry = TitleEntry;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dorlalor.ai.viewmodel.PasswordViewModel ViewModel) {
        // Bit 0x40 is part of every view model mask (0xc1, 0xc2, 0xc0, 0xc4, 0xd0), so replacing
        // the view model re-reads all of its fields and moves the observers to the new instances.
        // Because 0x40 & 0xa0 is 0, the title bar is not refreshed by this call.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to the included title bar, so both bindings use the same
        // lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        libTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateRegistration: 0 is switchState, 1 is newSurePwd,
        // 2 is isModifyPwd and 4 is newPwd, while slot 3 is the title bar. Unknown ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSwitchState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelNewSurePwd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsModifyPwd((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeLibTitleBar((com.dorlalor.ai.databinding.LayoutLibTitleBarBinding) object, fieldId);
            case 4 :
                return onChangeViewModelNewPwd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSwitchState(androidx.databinding.ObservableBoolean ViewModelSwitchState, int fieldId) {
        // fieldId 0 means the observable as a whole changed. Any other property id returns false,
        // so no rebind is scheduled for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 causes only the confirmation box text (mask 0xc2) to be refreshed on the next pass.
     */
    private boolean onChangeViewModelNewSurePwd(androidx.databinding.ObservableField<java.lang.String> ViewModelNewSurePwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the visibility of both password boxes through mask 0xc4.
     */
    private boolean onChangeViewModelIsModifyPwd(androidx.databinding.ObservableBoolean ViewModelIsModifyPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLibTitleBar(com.dorlalor.ai.databinding.LayoutLibTitleBarBinding LibTitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes the text of actPwdEtPwd2 through mask 0xd0.
     */
    private boolean onChangeViewModelNewPwd(androidx.databinding.ObservableField<java.lang.String> ViewModelNewPwd, int fieldId) {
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive during the
            // bind set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, and this pass uses that snapshot even if a
        // setter runs meanwhile.
        com.dorlalor.ai.entity.TitleBarEntry titleEntry = mTitleEntry;
        com.dorlalor.ai.viewmodel.PasswordViewModel viewModel = mViewModel;
        java.lang.String viewModelNewPwdGet = null;
        java.lang.String viewModelNewSurePwdGet = null;
        boolean viewModelIsModifyPwdGet = false;
        androidx.databinding.ObservableBoolean viewModelSwitchState = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNewSurePwd = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelChangedPwdClickViewadapterViewOnClickCommandRemoveObservable = null;
        androidx.databinding.ObservableBoolean viewModelIsModifyPwd = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNewPwd = null;

        // 0xd7 is the union of every mask that reads from viewModel; if none of those bits is set,
        // no view model field is touched. For example, a newPwd change sets 0x10, so only the 0xd0
        // block runs and only the text of actPwdEtPwd2 is reset.
        if ((dirtyFlags & 0xd7L) != 0) {



                if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.switchState
                            viewModelSwitchState = viewModel.switchState;
                        }
                        // updateRegistration also runs when the field is null, which drops the
                        // observer on any earlier instance. The same holds for slots 1, 2 and 4.
                        updateRegistration(0, viewModelSwitchState);


                        if (viewModelSwitchState != null) {
                            // read viewModel.switchState.get()
                            viewModelSwitchState.get();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.newSurePwd
                            viewModelNewSurePwd = viewModel.newSurePwd;
                        }
                        updateRegistration(1, viewModelNewSurePwd);


                        if (viewModelNewSurePwd != null) {
                            // read viewModel.newSurePwd.get()
                            viewModelNewSurePwdGet = viewModelNewSurePwd.get();
                        }
                }
                // The click command is a plain getter result rather than an observable. It is
                // refreshed only when the view model itself changes or on a full rebind (0x40 or
                // 0x80).
                if ((dirtyFlags & 0xc0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getChangedPwdClick()
                            viewModelChangedPwdClickViewadapterViewOnClickCommandRemoveObservable = viewModel.getChangedPwdClick();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isModifyPwd
                            viewModelIsModifyPwd = viewModel.isModifyPwd;
                        }
                        updateRegistration(2, viewModelIsModifyPwd);


                        if (viewModelIsModifyPwd != null) {
                            // read viewModel.isModifyPwd.get()
                            viewModelIsModifyPwdGet = viewModelIsModifyPwd.get();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.newPwd
                            viewModelNewPwd = viewModel.newPwd;
                        }
                        updateRegistration(4, viewModelNewPwd);


                        if (viewModelNewPwd != null) {
                            // read viewModel.newPwd.get()
                            viewModelNewPwdGet = viewModelNewPwd.get();
                        }
                }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.actPwdChangePwd, viewModelChangedPwdClickViewadapterViewOnClickCommandRemoveObservable, false);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actPwdEtPwd2, viewModelNewPwdGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Both boxes take the same isModifyPwd value, so they are shown or hidden together.
            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.actPwdEtPwd2, viewModelIsModifyPwdGet);
            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.actPwdEtPwd3, viewModelIsModifyPwdGet);
        }
        // Text watchers are attached only on a full rebind, so each box gets its inverse listener
        // once rather than on every model change.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actPwdEtPwd2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, actPwdEtPwd2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actPwdEtPwd3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, actPwdEtPwd3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actPwdEtPwd3, viewModelNewSurePwdGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The adapter receives the ObservableBoolean itself, not its value, and runs whenever
            // switchState or the view model changes.
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.changeTextColor(this.actPwdPrivatePwd, viewModelSwitchState);
        }
        // 0xa0 covers titleEntry and a full rebind only, so a view model change alone leaves the
        // title bar untouched.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.libTitleBar.setTitleBarEntry(titleEntry);
        }
        // Runs the title bar's own pending bindings after this layout's, within the same pass.
        executeBindingsOn(libTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.switchState
        flag 1 (0x2L): viewModel.newSurePwd
        flag 2 (0x4L): viewModel.isModifyPwd
        flag 3 (0x8L): libTitleBar
        flag 4 (0x10L): viewModel.newPwd
        flag 5 (0x20L): titleEntry
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
