/*
 * Binds a ChooseCheckInDialog to a card layout. Two text views show its test info and a
 * chosen-count line, and four RecyclerViews show its school, grade, class and student lists, each
 * with its item binding. Four buttons share one click command. Setting the dialog, or a change in
 * any of its six observables, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under a lock and refreshes only the views whose bits were set.
 * Observables are registered again on each pass, so listeners move to whatever objects the dialog
 * currently returns.
 */
package com.dorlalor.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;
import com.dorlalor.ai.util.test.ChooseCheckInDialog;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class DialogChooseCheckInBindingImpl extends DialogChooseCheckInBinding {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expressions to their slots in the bindings array
     * (11 to 16). Views with expressions take slots 0 to 10 and are found by their binding tags
     * instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dialog_tv_choose_check_in, 11);
        sViewsWithIds.put(R.id.dialog_btn_bg, 12);
        sViewsWithIds.put(R.id.dialog_view_1, 13);
        sViewsWithIds.put(R.id.dialog_view_2, 14);
        sViewsWithIds.put(R.id.dialog_view_3, 15);
        sViewsWithIds.put(R.id.dialog_loading, 16);
    }
    /**
     * The root CardView. It is kept so its binding tag can be cleared in the constructor.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public DialogChooseCheckInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array: one slot for each index from 0 to 16 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogChooseCheckInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of local observable fields, matching registration ids 0 to 5 in
        // updateRegistration and onFieldChange. Each cast must match the view type at that slot,
        // or construction throws ClassCastException.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (com.xuexiang.xui.widget.button.ButtonView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.zensatia.service.widget.LoadingView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            );
        // Once the views with expressions have been located, their binding tags have served their
        // purpose and are cleared.
        this.dialogBtnAllSelect.setTag(null);
        this.dialogBtnClose.setTag(null);
        this.dialogBtnFresh.setTag(null);
        this.dialogBtnSure.setTag(null);
        this.dialogLvClazz.setTag(null);
        this.dialogLvGrade.setTag(null);
        this.dialogLvName.setTag(null);
        this.dialogLvSchool.setTag(null);
        this.dialogTvChooseNum.setTag(null);
        this.dialogTvTestInfo.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil lookups on that root return it.
        setRootTag(root);
        // Schedules a full pass, so the first executeBindings sets up the list layouts and reads
        // every dialog value, even while the dialog is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 7 is set here, but every mask tested in executeBindings includes 0x80.
                // A full invalidation therefore refreshes every view and also redoes the one-time
                // list setup.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including one set by an observable callback after the
            // last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than 8 return false, telling the caller this layout has no such variable. A
        // value of the wrong type for id 8 fails the cast with ClassCastException.
        boolean variableSet = true;
        // 8: variable id of chooseDialog
        if (8 == variableId) {
            setChooseDialog((ChooseCheckInDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChooseDialog(@Nullable ChooseCheckInDialog ChooseDialog) {
        // The field is written outside the lock; only the dirty bit update is synchronized.
        this.mChooseDialog = ChooseDialog;
        synchronized(this) {
            // Bit 6 is in every dialog mask, so a new dialog makes the next pass re-read all six
            // observables and the click command.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding's bindable property 8 that the dialog changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was passed to updateRegistration for that observable: 0
        // testInfo, 1 schoolList, 2 chooseNum, 3 clazzList, 4 gradeList, 5 studentList. Any other
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeChooseDialogTestInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeChooseDialogSchoolList((androidx.databinding.ObservableList<com.dorlalor.ai.entity.ItemValue>) object, fieldId);
            case 2 :
                return onChangeChooseDialogChooseNum((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeChooseDialogClazzList((androidx.databinding.ObservableList<com.dorlalor.ai.entity.ItemValue>) object, fieldId);
            case 4 :
                return onChangeChooseDialogGradeList((androidx.databinding.ObservableList<com.dorlalor.ai.entity.ItemValue>) object, fieldId);
            case 5 :
                return onChangeChooseDialogStudentList((androidx.databinding.ObservableList<com.dorlalor.ai.entity.ItemValue>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChooseDialogTestInfo(androidx.databinding.ObservableField<java.lang.String> ChooseDialogTestInfo, int fieldId) {
        // Only fieldId 0 marks the text dirty; any other field id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChooseDialogSchoolList(androidx.databinding.ObservableList<com.dorlalor.ai.entity.ItemValue> ChooseDialogSchoolList, int fieldId) {
        // Bit 1 refreshes only the school list's adapter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChooseDialogChooseNum(androidx.databinding.ObservableInt ChooseDialogChooseNum, int fieldId) {
        // Bit 2 rebuilds only the chosen-count text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChooseDialogClazzList(androidx.databinding.ObservableList<com.dorlalor.ai.entity.ItemValue> ChooseDialogClazzList, int fieldId) {
        // Bit 3 resets only the class list's adapter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChooseDialogGradeList(androidx.databinding.ObservableList<com.dorlalor.ai.entity.ItemValue> ChooseDialogGradeList, int fieldId) {
        // Bit 4 resets only the grade list's adapter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChooseDialogStudentList(androidx.databinding.ObservableList<com.dorlalor.ai.entity.ItemValue> ChooseDialogStudentList, int fieldId) {
        // Bit 5 resets only the student list's adapter.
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
        long dirtyFlags = 0;
        // The bits are taken and cleared under the same lock the setters use. A change that
        // arrives while views are updating therefore sets fresh bits for the next pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt chooseDialogChooseNum = null;
        // The dialog is read once into a local, so the whole pass works on one object even if
        // setChooseDialog runs meanwhile.
        com.dorlalor.ai.util.test.ChooseCheckInDialog chooseDialog = mChooseDialog;
        androidx.databinding.ObservableList<com.dorlalor.ai.entity.ItemValue> chooseDialogClazzList = null;
        java.lang.String chooseDialogTestInfoGet = null;
        java.lang.String chooseDialogChooseNumStringPersonEqu0 = null;
        androidx.databinding.ObservableList<com.dorlalor.ai.entity.ItemValue> chooseDialogGradeList = null;
        androidx.databinding.ObservableField<java.lang.String> chooseDialogTestInfo = null;
        int chooseDialogChooseNumGet = 0;
        androidx.databinding.ObservableList<com.dorlalor.ai.entity.ItemValue> chooseDialogStudentList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.dorlalor.ai.entity.ItemValue> chooseDialogClazzBinding = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.dorlalor.ai.entity.ItemValue> chooseDialogStudentBinding = null;
        androidx.databinding.ObservableList<com.dorlalor.ai.entity.ItemValue> chooseDialogSchoolList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.dorlalor.ai.entity.ItemValue> chooseDialogSchoolBinding = null;
        java.lang.String chooseDialogChooseNumGetInteger = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.dorlalor.ai.entity.ItemValue> chooseDialogGradeBinding = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> chooseDialogOnClickBinding = null;

        // 0xff covers all eight bits. Each group below reads its values only when its own bit, bit
        // 6 (dialog) or bit 7 (full pass) is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is bits 0, 6 and 7. Example: if only testInfo changed, flags are 0x01; 0x01 &
            // 0xc1 is nonzero, so this group runs, while 0x01 & 0xe0 is 0, so the student list is
            // skipped.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (chooseDialog != null) {
                        // read ChooseDialog.testInfo
                        chooseDialogTestInfo = chooseDialog.getTestInfo();
                    }
                    // Registration runs even for a null value, so when the dialog has no testInfo,
                    // the listener on the previous object is dropped.
                    updateRegistration(0, chooseDialogTestInfo);


                    // With no observable, the text is set to null.
                    if (chooseDialogTestInfo != null) {
                        // read ChooseDialog.testInfo.get()
                        chooseDialogTestInfoGet = chooseDialogTestInfo.get();
                    }
            }
            // 0xe0 is bits 5, 6 and 7.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (chooseDialog != null) {
                        // read ChooseDialog.studentList
                        chooseDialogStudentList = chooseDialog.getStudentList();
                        // read ChooseDialog.studentBinding
                        chooseDialogStudentBinding = chooseDialog.getStudentBinding();
                    }
                    updateRegistration(5, chooseDialogStudentList);
            }
            // 0xc2 is bits 1, 6 and 7.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (chooseDialog != null) {
                        // read ChooseDialog.schoolList
                        chooseDialogSchoolList = chooseDialog.getSchoolList();
                        // read ChooseDialog.schoolBinding
                        chooseDialogSchoolBinding = chooseDialog.getSchoolBinding();
                    }
                    updateRegistration(1, chooseDialogSchoolList);
            }
            // 0xc4 is bits 2, 6 and 7.
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (chooseDialog != null) {
                        // read ChooseDialog.chooseNum
                        chooseDialogChooseNum = chooseDialog.getChooseNum();
                    }
                    updateRegistration(2, chooseDialogChooseNum);


                    // With no count observable, the number stays 0, so the text still shows a
                    // count.
                    if (chooseDialogChooseNum != null) {
                        // read ChooseDialog.chooseNum.get()
                        chooseDialogChooseNumGet = chooseDialogChooseNum.get();
                    }
                    chooseDialogChooseNumGetInteger = java.lang.String.valueOf(chooseDialogChooseNumGet);


                    // The text is the test_choose_person string, then the number, then the
                    // unit_ren string. Example: a count of 3 puts "3" between the two resource
                    // strings.
                    chooseDialogChooseNumStringPersonEqu0 = dialogTvChooseNum.getResources().getString(R.string.test_choose_person) + chooseDialogChooseNumGetInteger;


                    chooseDialogChooseNumStringPersonEqu0 = chooseDialogChooseNumStringPersonEqu0 + dialogTvChooseNum.getResources().getString(R.string.unit_ren);
            }
            // 0xc8 is bits 3, 6 and 7.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (chooseDialog != null) {
                        // read ChooseDialog.clazzList
                        chooseDialogClazzList = chooseDialog.getClazzList();
                        // read ChooseDialog.clazzBinding
                        chooseDialogClazzBinding = chooseDialog.getClazzBinding();
                    }
                    updateRegistration(3, chooseDialogClazzList);
            }
            // 0xd0 is bits 4, 6 and 7.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (chooseDialog != null) {
                        // read ChooseDialog.gradeList
                        chooseDialogGradeList = chooseDialog.getGradeList();
                        // read ChooseDialog.gradeBinding
                        chooseDialogGradeBinding = chooseDialog.getGradeBinding();
                    }
                    updateRegistration(4, chooseDialogGradeList);
            }
            // The click command depends only on the dialog, so only bits 6 and 7 read it again.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (chooseDialog != null) {
                        // read ChooseDialog.onClickBinding
                        chooseDialogOnClickBinding = chooseDialog.getOnClickBinding();
                    }
            }
        }
        // All four buttons get the same command object; a null dialog leaves them with a null
        // command.
        if ((dirtyFlags & 0xc0L) != 0) {

            ViewAdapter.onClickBindViewId(this.dialogBtnAllSelect, chooseDialogOnClickBinding);

            ViewAdapter.onClickBindViewId(this.dialogBtnClose, chooseDialogOnClickBinding);

            ViewAdapter.onClickBindViewId(this.dialogBtnFresh, chooseDialogOnClickBinding);

            ViewAdapter.onClickBindViewId(this.dialogBtnSure, chooseDialogOnClickBinding);
        }
        // Layout managers and dividers depend on no variable, so they are set only on a full pass,
        // not when the dialog or a list changes. Only the school list's divider gets an explicit
        // color.
        if ((dirtyFlags & 0x80L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.dialogLvClazz, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.dialogLvClazz, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.dialogLvGrade, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.dialogLvGrade, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.dialogLvName, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.dialogLvName, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.dialogLvSchool, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.dialogLvSchool, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal(R.color.base_text_color_E3E6EA));
        }
        // Each adapter is reset when its list bit, the dialog bit or the full-pass bit is set. It
        // uses the item binding and list read above, and the four trailing nulls supply no value
        // for the remaining options.
        if ((dirtyFlags & 0xc8L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.dialogLvClazz, chooseDialogClazzBinding, chooseDialogClazzList, null, null, null, null);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.dialogLvGrade, chooseDialogGradeBinding, chooseDialogGradeList, null, null, null, null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.dialogLvName, chooseDialogStudentBinding, chooseDialogStudentList, null, null, null, null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.dialogLvSchool, chooseDialogSchoolBinding, chooseDialogSchoolList, null, null, null, null);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Refreshed by bit 2, bit 6 or bit 7.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogTvChooseNum, chooseDialogChooseNumStringPersonEqu0);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Refreshed by bit 0, bit 6 or bit 7.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogTvTestInfo, chooseDialogTestInfoGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chooseDialog.testInfo
        flag 1 (0x2L): chooseDialog.schoolList
        flag 2 (0x4L): chooseDialog.chooseNum
        flag 3 (0x8L): chooseDialog.clazzList
        flag 4 (0x10L): chooseDialog.gradeList
        flag 5 (0x20L): chooseDialog.studentList
        flag 6 (0x40L): chooseDialog
        flag 7 (0x80L): null
    flag mapping end*/
}
