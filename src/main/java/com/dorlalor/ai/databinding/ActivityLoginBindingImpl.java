/*
 * Connects the login screen's views to a LoginViewModel in both directions. From model to view,
 * five observables of the model are registered in numbered slots, and each change sets a bit in a
 * shared dirty mask. requestRebind then leads to executeBindings, which reads only the observables
 * whose bits are set and pushes their values into the views. From view to model, four
 * InverseBindingListener fields copy the checkbox state and the three text fields back into the
 * model's observables. The dirty mask is guarded by synchronizing on this, and executeBindings
 * clears it in the same lock where it takes its snapshot.
 */
package com.dorlalor.ai.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.dorlalor.ai.R;
import com.dorlalor.ai.viewmodel.LoginViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * sIncludes stays null because the layout includes no other binding layouts; sViewsWithIds
     * lists views that have ids but no expressions, so mapBindings places them at fixed indexes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Writes the checkbox state back into viewModel.remember each time the user toggles it. The
     * listener is installed only under the 0x40 bit in executeBindings. If the model or its
     * remember field is null, the toggle is not recorded in any model.
     */
    private InverseBindingListener actLoginCbSavePasswordandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.remember.get()
            //         is viewModel.remember.set((java.lang.Boolean) callbackArg_0)
            boolean RememberCheckedJavaLangObjectNull = actLoginCbSavePassword.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.remember != null
            boolean viewModelRememberJavaLangObjectNull = false;
            // viewModel.remember
            androidx.databinding.ObservableBoolean viewModelRemember = null;
            // viewModel
            LoginViewModel viewModel = mLoginModel;

            // The null check and the write both use the local copy taken above, so they act on the
            // same model object even if setLoginModel runs in between.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelRemember = viewModel.remember;

                viewModelRememberJavaLangObjectNull = (viewModelRemember) != (null);
                if (viewModelRememberJavaLangObjectNull) {

                    viewModelRemember.set(((boolean) (RememberCheckedJavaLangObjectNull)));
                }
            }
        }
    };
    /**
     * Copies the user name field's text into viewModel.userName on each text change; with no model
     * or a null userName, the typed text lives only in the view.
     */
    private InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.get()
            //         is viewModel.userName.set((java.lang.String) callbackArg_0)
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = mLoginModel;
            // viewModel.userName
            androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
            // viewModel.userName != null
            boolean viewModelUserNameJavaLangObjectNull = false;
            // viewModel.userName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = null;
            // text of editText
            java.lang.String editTextGetTextString = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                editTextGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);

                callbackArg_0 = editTextGetTextString;
                // read viewModel.userName
                viewModelUserName = viewModel.userName;

                // read viewModel.userName != null
                viewModelUserNameJavaLangObjectNull = (viewModelUserName) != (null);
                if (viewModelUserNameJavaLangObjectNull) {

                    // read viewModel.userName.set((java.lang.String) callbackArg_0)
                    viewModelUserName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the listener above, for editText2 and viewModel.password.
     */
    private InverseBindingListener editText2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = null;
            // viewModel
            LoginViewModel viewModel = mLoginModel;
            // text of editText2
            java.lang.String editText2GetTextString = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                editText2GetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText2);

                callbackArg_0 = editText2GetTextString;
                // read viewModel.password
                viewModelPassword = viewModel.password;

                // read viewModel.password != null
                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    // read viewModel.password.set((java.lang.String) callbackArg_0)
                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for editText3 and viewModel.planCode; this watcher stays installed even while
     * isShowPlanCode hides the field.
     */
    private InverseBindingListener editText3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.planCode.get()
            //         is viewModel.planCode.set((java.lang.String) callbackArg_0)
            // viewModel.planCode != null
            boolean viewModelPlanCodeJavaLangObjectNull = false;
            // viewModel.planCode
            androidx.databinding.ObservableField<java.lang.String> viewModelPlanCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.planCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = null;
            // text of editText3
            java.lang.String editText3GetTextString = null;
            // viewModel
            LoginViewModel viewModel = mLoginModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                editText3GetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText3);

                callbackArg_0 = editText3GetTextString;
                // read viewModel.planCode
                viewModelPlanCode = viewModel.planCode;

                // read viewModel.planCode != null
                viewModelPlanCodeJavaLangObjectNull = (viewModelPlanCode) != (null);
                if (viewModelPlanCodeJavaLangObjectNull) {

                    // read viewModel.planCode.set((java.lang.String) callbackArg_0)
                    viewModelPlanCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 8 to 11 follow the expression views at 0 to 7, which matches the casts in the
        // private constructor and the total of 12 passed to mapBindings.
        sViewsWithIds.put(R.id.act_login_iv_bg, 8);
        sViewsWithIds.put(R.id.act_login_cl_container, 9);
        sViewsWithIds.put(R.id.act_login_tv_username, 10);
        sViewsWithIds.put(R.id.act_login_tv_password, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts at -1 (all bits set) so the binding reports pending work from the start; the
     * constructor's invalidateAll then narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills 12 slots, which the private constructor
        // then casts to their expected types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, 0 to 4, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.CheckBox) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.lib.base.widget.ScannerEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.actLoginBtnLogin.setTag(null);
        this.actLoginCbSavePassword.setTag(null);
        this.actLoginTvLogo.setTag(null);
        this.editText.setTag(null);
        this.editText2.setTag(null);
        this.editText3.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPlanCodeLabel.setTag(null);
        // setRootTag stores this binding on the root view; invalidateAll has to come after every
        // field is assigned, because executeBindings reads them.
        setRootTag(root);
        // runs the first time the databinding logic is wired to the views
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 alone is enough because every mask tested in
                // executeBindings contains 0x40, so all values are re-read, and the listeners and
                // logo text, which are guarded only by 0x40, are installed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x40 or a model swap, counts as pending until executeBindings
            // clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the variable id this binding treats as the login model; any other id returns false
        // and changes nothing.
        if (26 == variableId) {
            setLoginModel((com.dorlalor.ai.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginModel(@Nullable com.dorlalor.ai.viewmodel.LoginViewModel LoginModel) {
        // The field is written before its bit is set. Bit 0x20 is part of every value mask, so the
        // next pass re-reads all five observables and btnBinding from the new model, but skips the
        // 0x40-only work of listeners and logo text.
        this.mLoginModel = LoginModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // notifyPropertyChanged informs outside observers of this binding, and requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 isShowPlanCode, 1 remember, 2
        // password, 3 planCode, 4 userName; an unknown slot returns false and marks nothing.
        switch (localFieldId) {
        case 0 :
            return onChangeLoginModelIsShowPlanCode((androidx.databinding.ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeLoginModelRemember((androidx.databinding.ObservableBoolean) object, fieldId);
        case 2 :
            return onChangeLoginModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 3 :
            return onChangeLoginModelPlanCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 4 :
            return onChangeLoginModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginModelIsShowPlanCode(androidx.databinding.ObservableBoolean LoginModelIsShowPlanCode, int fieldId) {
        // fieldId 0 is what ObservableBoolean and ObservableField report when their whole value is
        // set; any other property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginModelRemember(androidx.databinding.ObservableBoolean LoginModelRemember, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Each handler sets only its own bit; for example, a remember change sets 0x2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginModelPassword(androidx.databinding.ObservableField<java.lang.String> LoginModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginModelPlanCode(androidx.databinding.ObservableField<java.lang.String> LoginModelPlanCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginModelUserName(androidx.databinding.ObservableField<java.lang.String> LoginModelUserName, int fieldId) {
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
        // Taking the snapshot and clearing the mask in one lock means a change that arrives while
        // views are being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals default to false or null, so with no model the checkbox is unchecked, the
        // text fields receive null and isVisible is passed false.
        boolean loginModelIsShowPlanCodeGet = false;
        androidx.databinding.ObservableBoolean loginModelIsShowPlanCode = null;
        androidx.databinding.ObservableField<java.lang.String> loginModelPlanCode = null;
        java.lang.String loginModelPlanCodeGet = null;
        com.dorlalor.ai.viewmodel.LoginViewModel loginModel = mLoginModel;
        boolean loginModelRememberGet = false;
        androidx.databinding.ObservableBoolean loginModelRemember = null;
        androidx.databinding.ObservableField<java.lang.String> loginModelPassword = null;
        java.lang.String loginModelPasswordGet = null;
        BindingCommand<java.lang.Integer> loginModelBtnBinding = null;
        androidx.databinding.ObservableField<java.lang.String> loginModelUserName = null;
        java.lang.String loginModelUserNameGet = null;

        // 0x7f is bits 0 to 6 combined, so this test skips reads only when nothing is dirty. For
        // example, if only userName changed, dirtyFlags is 0x10: 0x10 & 0x70 is nonzero, so
        // userName is re-read, while 0x10 & 0x61, 0x62, 0x64 and 0x68 are all zero, so those reads
        // are skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (loginModel != null) {
                        // read loginModel.isShowPlanCode
                        loginModelIsShowPlanCode = loginModel.isShowPlanCode;
                    }
                    // Runs even when the value is null, so a listener left on a previous model's
                    // observable is dropped once the model or field is gone.
                    updateRegistration(0, loginModelIsShowPlanCode);


                    if (loginModelIsShowPlanCode != null) {
                        // read loginModel.isShowPlanCode.get()
                        loginModelIsShowPlanCodeGet = loginModelIsShowPlanCode.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (loginModel != null) {
                        // read loginModel.remember
                        loginModelRemember = loginModel.remember;
                    }
                    updateRegistration(1, loginModelRemember);


                    if (loginModelRemember != null) {
                        // read loginModel.remember.get()
                        loginModelRememberGet = loginModelRemember.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (loginModel != null) {
                        // read loginModel.password
                        loginModelPassword = loginModel.password;
                    }
                    updateRegistration(2, loginModelPassword);


                    if (loginModelPassword != null) {
                        // read loginModel.password.get()
                        loginModelPasswordGet = loginModelPassword.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (loginModel != null) {
                        // read loginModel.planCode
                        loginModelPlanCode = loginModel.planCode;
                    }
                    updateRegistration(3, loginModelPlanCode);


                    if (loginModelPlanCode != null) {
                        // read loginModel.planCode.get()
                        loginModelPlanCodeGet = loginModelPlanCode.get();
                    }
            }
            // btnBinding is not observable and has no slot, so it is re-read only on a model
            // change or a full invalidate.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (loginModel != null) {
                        // read loginModel.btnBinding
                        loginModelBtnBinding = loginModel.btnBinding;
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (loginModel != null) {
                        // read loginModel.userName
                        loginModelUserName = loginModel.userName;
                    }
                    updateRegistration(4, loginModelUserName);


                    if (loginModelUserName != null) {
                        // read loginModel.userName.get()
                        loginModelUserNameGet = loginModelUserName.get();
                    }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // One command serves both the login button and the logo text, so a tap on either one
            // runs btnBinding.
            ViewAdapter.onClickBindViewId(this.actLoginBtnLogin, loginModelBtnBinding);
            ViewAdapter.onClickBindViewId(this.actLoginTvLogo, loginModelBtnBinding);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.actLoginCbSavePassword, loginModelRememberGet);
        }
        // Only the 0x40 bit installs the listeners and sets the logo text. A model swap sets just
        // 0x20 and skips this block, so the logo keeps what SpUtils.getSyncPlatform returned at
        // the last full invalidate.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.actLoginCbSavePassword, (CompoundButton.OnCheckedChangeListener)null, actLoginCbSavePasswordandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actLoginTvLogo, com.dorlalor.ai.util.SpUtils.getSyncPlatform());
            // The text watchers carry only the inverse listeners; the before, on and after
            // callbacks are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editText2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editText3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when its text already equals
            // the value, so text that just came through the inverse listener is not written back
            // over the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, loginModelUserNameGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText2, loginModelPasswordGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText3, loginModelPlanCodeGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The plan code field and its label share one flag, so they show or hide together.
            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.editText3, loginModelIsShowPlanCodeGet);
            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.tvPlanCodeLabel, loginModelIsShowPlanCodeGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): loginModel.isShowPlanCode
        flag 1 (0x2L): loginModel.remember
        flag 2 (0x4L): loginModel.password
        flag 3 (0x8L): loginModel.planCode
        flag 4 (0x10L): loginModel.userName
        flag 5 (0x20L): loginModel
        flag 6 (0x40L): null
    flag mapping end*/
}
