/*
 * Binds a MarkViewModel and a TitleBarEntry to a mark screen: three spinners whose text is two-way
 * bound to the model's grade, project and sex fields, three buttons shown only when the model
 * reports both an open panel and custom marking, a RecyclerView fed from the model's item list, a
 * no-data label and an included title bar. Setters and observable callbacks record changes as bits
 * in mDirtyFlags under the object lock and request a rebind. executeBindings later takes and
 * clears those bits in one step, reads only the model values whose bits are set, moves listener
 * registrations onto them and pushes them into the views. Edits typed into the spinners travel the
 * other way, through three InverseBindingListeners that write the text back into the model fields.
 * The included title bar binding is kept in step by forwarding invalidation, the lifecycle owner
 * and pending checks, and by executing it at the end of each pass.
 */
package com.dorlalor.ai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views that only this class binds, plus the dirty-bit state; the superclass holds the
 * public fields such as the spinners, buttons and title bar that the constructor passes up.
 */
public class ActivityMarkBindingImpl extends ActivityMarkBinding  {

    /**
     * Include table for 13 binding slots: the root (slot 0) contains layout_lib_title_bar, whose
     * binding is placed in slot 12.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; act_mark_data_heart lands in slot 11 and
     * reaches the superclass only as a plain View.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_lib_title_bar"},
            new int[] {12},
            new int[] {com.dorlalor.ai.R.layout.layout_lib_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorlalor.ai.R.id.act_mark_data_heart, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Label whose visibility is bound to the negation of mIsOpenMark, so it shows exactly when the
     * spinners are hidden.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    /**
     * Container shown while mIsOpenMark is true.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    /**
     * List of Mark items; its adapter, layout manager and divider are all set in executeBindings.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView8;
    /**
     * Shown while the model's isNoData flag is true.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView9;
    // listeners
    private InverseBindingListener actMarkSpinnerGradeandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the grade spinner's text changes: reads the current text and stores it in the
        // model's gradeField. The write comes back through onFieldChange as local id 11, which
        // sets bit 0x800 and rebinds that same text into the spinner.
        @Override
        public void onChange() {
            // Inverse of mMarkModel.gradeField.get()
            //         is mMarkModel.gradeField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(actMarkSpinnerGrade);
            // localize variables for thread safety
            // mMarkModel.gradeField
            androidx.databinding.ObservableField<java.lang.String> mMarkModelGradeField = null;
            // mMarkModel
            com.dorlalor.ai.viewmodel.MarkViewModel mMarkModel = ActivityMarkBindingImpl.this.mMarkModel;
            // mMarkModel != null
            boolean mMarkModelJavaLangObjectNull = false;



            // The model is read into a local once, so a concurrent setMarkModel cannot swap it
            // between the check and the write; if no model is set, the user's edit is dropped
            // without error.
            mMarkModelJavaLangObjectNull = (mMarkModel) != (null);
            if (mMarkModelJavaLangObjectNull) {


                mMarkModelGradeField = mMarkModel.getGradeField();

                // A model that returns no gradeField also drops the edit, leaving the text only in
                // the view.
                mMarkModelJavaLangObjectNull = (mMarkModelGradeField) != (null);
                if (mMarkModelJavaLangObjectNull) {




                    mMarkModelGradeField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip as the grade listener, for the project spinner and projectField, which comes
     * back as local id 2 (bit 0x4).
     */
    private InverseBindingListener actMarkSpinnerProjectandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mMarkModel.projectField.get()
            //         is mMarkModel.projectField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(actMarkSpinnerProject);
            // localize variables for thread safety
            // mMarkModel.projectField
            androidx.databinding.ObservableField<java.lang.String> mMarkModelProjectField = null;
            // mMarkModel.projectField != null
            boolean mMarkModelProjectFieldJavaLangObjectNull = false;
            // mMarkModel
            com.dorlalor.ai.viewmodel.MarkViewModel mMarkModel = ActivityMarkBindingImpl.this.mMarkModel;
            // mMarkModel != null
            boolean mMarkModelJavaLangObjectNull = false;



            // Same two-level guard: both the local copy of the model and its projectField must be
            // non-null before the write.
            mMarkModelJavaLangObjectNull = (mMarkModel) != (null);
            if (mMarkModelJavaLangObjectNull) {


                mMarkModelProjectField = mMarkModel.getProjectField();

                mMarkModelProjectFieldJavaLangObjectNull = (mMarkModelProjectField) != (null);
                if (mMarkModelProjectFieldJavaLangObjectNull) {




                    mMarkModelProjectField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip for the sex spinner and sexField, which comes back as local id 6 (bit 0x40).
     */
    private InverseBindingListener actMarkSpinnerSexandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mMarkModel.sexField.get()
            //         is mMarkModel.sexField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(actMarkSpinnerSex);
            // localize variables for thread safety
            // mMarkModel.sexField
            androidx.databinding.ObservableField<java.lang.String> mMarkModelSexField = null;
            // mMarkModel.sexField != null
            boolean mMarkModelSexFieldJavaLangObjectNull = false;
            // mMarkModel
            com.dorlalor.ai.viewmodel.MarkViewModel mMarkModel = ActivityMarkBindingImpl.this.mMarkModel;
            // mMarkModel != null
            boolean mMarkModelJavaLangObjectNull = false;



            mMarkModelJavaLangObjectNull = (mMarkModel) != (null);
            if (mMarkModelJavaLangObjectNull) {


                mMarkModelSexField = mMarkModel.getSexField();

                mMarkModelSexFieldJavaLangObjectNull = (mMarkModelSexField) != (null);
                if (mMarkModelSexFieldJavaLangObjectNull) {




                    mMarkModelSexField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a 13-element array using sIncludes and
     * sViewsWithIds; the private constructor then unpacks that array by slot index.
     */
    public ActivityMarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 passed up is the number of observable local field ids (0 to 11) this binding can
        // register, matching the cases in onFieldChange; slots 1 to 6, 11 and 12 become the
        // superclass's public fields.
        super(bindingComponent, root, 12
            , (com.xuexiang.xui.widget.button.ButtonView) bindings[6]
            , (com.xuexiang.xui.widget.button.ButtonView) bindings[4]
            , (com.xuexiang.xui.widget.button.ButtonView) bindings[5]
            , (android.view.View) bindings[11]
            , (com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner) bindings[2]
            , (com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner) bindings[1]
            , (com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner) bindings[3]
            , (com.dorlalor.ai.databinding.LayoutLibTitleBarBinding) bindings[12]
            );
        // Clears the layout's binding tags once the views have been captured; the mboundView tags
        // are cleared the same way below.
        this.actMarkBtnClear.setTag(null);
        this.actMarkBtnDownloadMark.setTag(null);
        this.actMarkBtnImport.setTag(null);
        this.actMarkSpinnerGrade.setTag(null);
        this.actMarkSpinnerProject.setTag(null);
        this.actMarkSpinnerSex.setTag(null);
        // Registers the included title bar binding as a child of this one.
        setContainedBinding(this.libTitleBar);
        // Casts are by slot index, so the slot order must match the layout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Replaces the field's all-ones initial value with only the invalidate-all bit 0x4000.
        // Every mask in executeBindings includes that bit, so the first pass binds everything,
        // including the one-time text watchers.
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than ORing them, since bit 0x4000 alone already reaches every
     * binding; the included title bar is invalidated too, then one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        libTitleBar.invalidateAll();        requestRebind();
    }

    /**
     * Pending if any dirty bit is set here or the included title bar still has work; the lock
     * covers only the read of this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (libTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id: 31 goes to setMarkModel and 61 to setTitleEntry, and the cast
     * fails on a wrong type. Any other id returns false, telling the caller that this layout does
     * not declare the variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setMarkModel((com.dorlalor.ai.viewmodel.MarkViewModel) variable);
        }
        else if (61 == variableId) {
            setTitleEntry((com.dorlalor.ai.entity.TitleBarEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first, then sets bit 0x1000, which every model-based mask (0x5xxx)
     * contains. The next pass therefore rereads every model property and moves each listener
     * registration to the new model's observables; a null model leaves all values at their
     * defaults and drops those registrations.
     */
    @Override
    public void setMarkModel(@Nullable com.dorlalor.ai.viewmodel.MarkViewModel MarkModel) {
        this.mMarkModel = MarkModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Tells this binding's property observers that variable 31 changed; requestRebind then
        // schedules the pass.
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 reaches only the 0x6000 check, so a new title entry just re-pushes the entry into
     * the included title bar and rereads nothing from the model.
     */
    @Override
    public void setTitleEntry(@Nullable com.dorlalor.ai.entity.TitleBarEntry TitleEntry) {
        this.mTitleEntry = TitleEntry;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    /**
     * Forwarded so the included title bar observes the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        libTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observable registered through updateRegistration changes. localFieldId is the
     * first argument used there, so these cases and the registrations in executeBindings must stay
     * in step; a true result makes the caller request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMarkModelMIsNoData((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMarkModelItems((androidx.databinding.ObservableArrayList<com.dorlalor.lib_db.entity.Mark>) object, fieldId);
            case 2 :
                return onChangeMarkModelProjectField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLibTitleBar((com.dorlalor.ai.databinding.LayoutLibTitleBarBinding) object, fieldId);
            case 4 :
                return onChangeMarkModelSexItems((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMarkModelMIsCustomMark((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeMarkModelSexField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeMarkModelGradeItems((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeMarkModelProjectItems((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeMarkModelMQueryIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeMarkModelMIsOpenMark((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeMarkModelGradeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the whole-object change. It sets its own bit from the
     * flag map and returns true; any other field id returns false and causes no rebind.
     */
    private boolean onChangeMarkModelMIsNoData(androidx.databinding.ObservableBoolean MarkModelMIsNoData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the pass set the adapter again with the current item list and itemBinding.
     */
    private boolean onChangeMarkModelItems(androidx.databinding.ObservableArrayList<com.dorlalor.lib_db.entity.Mark> MarkModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 rebinds the project spinner's text.
     */
    private boolean onChangeMarkModelProjectField(androidx.databinding.ObservableField<java.lang.String> MarkModelProjectField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Title bar changes set 0x8, which no mask in executeBindings tests; the effect is the rebind
     * request itself, whose pass ends by executing the title bar.
     */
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
     * Bit 0x10 rereads sexItems and the shared spinner inputs (mask 0x5390), then rebinds the sex
     * spinner (mask 0x5210).
     */
    private boolean onChangeMarkModelSexItems(androidx.databinding.ObservableArrayList<java.lang.String> MarkModelSexItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 lies in mask 0x5420, so a change to mIsCustomMark rereads mIsOpenMark too; the
     * custom value itself is reread only if the panel is open.
     */
    private boolean onChangeMarkModelMIsCustomMark(androidx.databinding.ObservableBoolean MarkModelMIsCustomMark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMarkModelSexField(androidx.databinding.ObservableField<java.lang.String> MarkModelSexField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 rebinds the grade spinner's items through mask 0x5280.
     */
    private boolean onChangeMarkModelGradeItems(androidx.databinding.ObservableArrayList<java.lang.String> MarkModelGradeItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 rebinds the project spinner's items through mask 0x5300.
     */
    private boolean onChangeMarkModelProjectItems(androidx.databinding.ObservableArrayList<java.lang.String> MarkModelProjectItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 appears in the masks of all three spinners, so a query index change rebinds each
     * of them.
     */
    private boolean onChangeMarkModelMQueryIndex(androidx.databinding.ObservableInt MarkModelMQueryIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives every visibility tied to the open panel and, through mask 0x5420, the
     * custom buttons.
     */
    private boolean onChangeMarkModelMIsOpenMark(androidx.databinding.ObservableBoolean MarkModelMIsOpenMark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 rebinds the grade spinner's text.
     */
    private boolean onChangeMarkModelGradeField(androidx.databinding.ObservableField<java.lang.String> MarkModelGradeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block below reads only what its bits cover. Every such mask also contains 0x1000 (new
     * model) and 0x4000 (invalidate all), so either of those refreshes it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a change arriving during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mMarkModelItems
        androidx.databinding.ObservableArrayList<com.dorlalor.lib_db.entity.Mark> mMarkModelItems = null;
        // mMarkModelGradeItems
        androidx.databinding.ObservableArrayList<java.lang.String> mMarkModelGradeItems = null;
        // mTitleEntry
        com.dorlalor.ai.entity.TitleBarEntry mTitleEntry = this.mTitleEntry;
        // mMarkModelGradeField.get()
        java.lang.String mMarkModelGradeFieldGet = null;
        // mMarkModelMIsCustomMark
        androidx.databinding.ObservableBoolean mMarkModelMIsCustomMark = null;
        // mMarkModelMQueryIndex
        androidx.databinding.ObservableInt mMarkModelMQueryIndex = null;
        // mMarkModelProjectField.get()
        java.lang.String mMarkModelProjectFieldGet = null;
        // mMarkModelMIsNoData.get()
        boolean mMarkModelMIsNoDataGet = false;
        // mMarkModel.onCommandClick
        me.goldze.mvvmhabit.binding.command.BindingCommand<Integer> mMarkModelOnCommandClick = null;
        // mMarkModelProjectItems
        androidx.databinding.ObservableArrayList<java.lang.String> mMarkModelProjectItems = null;
        // mMarkModelMIsOpenMark
        androidx.databinding.ObservableBoolean mMarkModelMIsOpenMark = null;
        // mMarkModelMIsOpenMark.get()
        boolean mMarkModelMIsOpenMarkGet = false;
        // mMarkModel
        com.dorlalor.ai.viewmodel.MarkViewModel mMarkModel = this.mMarkModel;
        // mMarkModelProjectField
        androidx.databinding.ObservableField<java.lang.String> mMarkModelProjectField = null;
        // mMarkModelMQueryIndex.get()
        int mMarkModelMQueryIndexGet = 0;
        // mMarkModel.spinnerIdCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand<Integer> mMarkModelSpinnerIdCommand = null;
        // itemBinding
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding = null;
        // mMarkModelMIsNoData
        androidx.databinding.ObservableBoolean mMarkModelMIsNoData = null;
        // !mMarkModelMIsOpenMark.get()
        boolean mMarkModelMIsOpenMarkGetJavaLangBooleanFalse = false;
        // mMarkModelSexField
        androidx.databinding.ObservableField<java.lang.String> mMarkModelSexField = null;
        // mMarkModelMIsCustomMark.get()
        boolean mMarkModelMIsCustomMarkGet = false;
        // mMarkModelGradeField
        androidx.databinding.ObservableField<java.lang.String> mMarkModelGradeField = null;
        // mMarkModelSexField.get()
        java.lang.String mMarkModelSexFieldGet = null;
        // mMarkModelSexItems
        androidx.databinding.ObservableArrayList<java.lang.String> mMarkModelSexItems = null;

        // Mask 0x5ff7 covers bits 0 to 2 and 4 to 11 plus model and invalidate-all, leaving out
        // 0x8 (title bar) and 0x2000 (title entry). A pass whose only flag is 0x2000 therefore
        // skips every model read here.
        if ((dirtyFlags & 0x5ff7L) != 0) {


            if ((dirtyFlags & 0x5001L) != 0) {

                    if (mMarkModel != null) {
                        // read mMarkModel.isNoData
                        mMarkModelMIsNoData = mMarkModel.getMIsNoData();
                    }
                    // Moves listener id 0 onto whatever observable the model now returns; a null
                    // model or property passes null and drops the registration.
                    updateRegistration(0, mMarkModelMIsNoData);


                    if (mMarkModelMIsNoData != null) {
                        // read mMarkModel.isNoData.get()
                        mMarkModelMIsNoDataGet = mMarkModelMIsNoData.get();
                    }
            }
            // Items and itemBinding are read together because setAdapter below needs both.
            // itemBinding is not observed, so it updates only with a new model or a full
            // invalidate.
            if ((dirtyFlags & 0x5002L) != 0) {

                    if (mMarkModel != null) {
                        // read mMarkModel.items
                        mMarkModelItems = mMarkModel.getItems();
                        // read mMarkModel.itemBinding
                        itemBinding = mMarkModel.getItemBinding();
                    }
                    updateRegistration(1, mMarkModelItems);
            }
            if ((dirtyFlags & 0x5004L) != 0) {

                    if (mMarkModel != null) {
                        // read mMarkModel.projectField
                        mMarkModelProjectField = mMarkModel.getProjectField();
                    }
                    updateRegistration(2, mMarkModelProjectField);


                    if (mMarkModelProjectField != null) {
                        // read mMarkModel.projectField.get()
                        mMarkModelProjectFieldGet = mMarkModelProjectField.get();
                    }
            }
            // Mask 0x5390 fires on a change to the query index or to any of the three item lists,
            // because every spinner binding takes spinnerIdCommand and mQueryIndex along with its
            // list. Without this, a change to one list alone would pass null for both.
            if ((dirtyFlags & 0x5390L) != 0) {

                    if (mMarkModel != null) {
                        // read mMarkModel.spinnerIdCommand
                        mMarkModelSpinnerIdCommand = mMarkModel.getSpinnerIdCommand();
                        // read mMarkModel.mQueryIndex
                        mMarkModelMQueryIndex = mMarkModel.getMQueryIndex();
                    }
                    // Registers id 9 whenever this block runs, even if the index object itself is
                    // unchanged.
                    updateRegistration(9, mMarkModelMQueryIndex);


                    // The index value is read only when the index itself or the model changed
                    // (0x5200).
                    if ((dirtyFlags & 0x5200L) != 0 && mMarkModelMQueryIndex != null) {
                        // read mMarkModel.mQueryIndex.get()
                        mMarkModelMQueryIndexGet = mMarkModelMQueryIndex.get();
                    }
            }
            if ((dirtyFlags & 0x5210L) != 0) {

                    if (mMarkModel != null) {
                        // read mMarkModel.sexItems
                        mMarkModelSexItems = mMarkModel.getSexItems();
                    }
                    updateRegistration(4, mMarkModelSexItems);
            }
            if ((dirtyFlags & 0x5040L) != 0) {

                    if (mMarkModel != null) {
                        // read mMarkModel.sexField
                        mMarkModelSexField = mMarkModel.getSexField();
                    }
                    updateRegistration(6, mMarkModelSexField);


                    if (mMarkModelSexField != null) {
                        // read mMarkModel.sexField.get()
                        mMarkModelSexFieldGet = mMarkModelSexField.get();
                    }
            }
            if ((dirtyFlags & 0x5280L) != 0) {

                    if (mMarkModel != null) {
                        // read mMarkModel.gradeItems
                        mMarkModelGradeItems = mMarkModel.getGradeItems();
                    }
                    updateRegistration(7, mMarkModelGradeItems);
            }
            // onCommandClick is not observable: it is reread only on a new model or a full
            // invalidate, and the same holds for its binding to the buttons below.
            if ((dirtyFlags & 0x5000L) != 0) {

                    if (mMarkModel != null) {
                        // read mMarkModel.onCommandClick
                        mMarkModelOnCommandClick = mMarkModel.getOnCommandClick();
                    }
            }
            if ((dirtyFlags & 0x5300L) != 0) {

                    if (mMarkModel != null) {
                        // read mMarkModel.projectItems
                        mMarkModelProjectItems = mMarkModel.getProjectItems();
                    }
                    updateRegistration(8, mMarkModelProjectItems);
            }
            // Mask 0x5420 (custom, open, model, all) rereads mIsOpenMark, which gates the
            // custom-mark read below.
            if ((dirtyFlags & 0x5420L) != 0) {


                    if (mMarkModel != null) {
                        // read mMarkModel.mIsOpenMark
                        mMarkModelMIsOpenMark = mMarkModel.getMIsOpenMark();
                    }
                    updateRegistration(10, mMarkModelMIsOpenMark);


                    if (mMarkModelMIsOpenMark != null) {
                        // read mMarkModel.mIsOpenMark.get()
                        mMarkModelMIsOpenMarkGet = mMarkModelMIsOpenMark.get();
                    }
                // The open state picks one of two bits set only on this pass's local copy: 0x10000
                // when open and 0x8000 when closed.
                if((dirtyFlags & 0x5420L) != 0) {
                    if(mMarkModelMIsOpenMarkGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // Used for the label that shows while the panel is closed.
                if ((dirtyFlags & 0x5400L) != 0) {
                    // read !mMarkModel.mIsOpenMark.get()
                    mMarkModelMIsOpenMarkGetJavaLangBooleanFalse = !mMarkModelMIsOpenMarkGet;
                }
            }
            if ((dirtyFlags & 0x5800L) != 0) {

                    if (mMarkModel != null) {
                        // read mMarkModel.gradeField
                        mMarkModelGradeField = mMarkModel.getGradeField();
                    }
                    updateRegistration(11, mMarkModelGradeField);


                    if (mMarkModelGradeField != null) {
                        // read mMarkModel.gradeField.get()
                        mMarkModelGradeFieldGet = mMarkModelGradeField.get();
                    }
            }
        }
        // mIsCustomMark is read and registered as id 5 only under 0x10000. For example, open=false
        // with custom=true sets 0x8000, skips this block and leaves the custom value false.
        if (((dirtyFlags & 0x10000L) != 0)) {

                if (mMarkModel != null) {
                    // read mMarkModel.mIsCustomMark
                    mMarkModelMIsCustomMark = mMarkModel.getMIsCustomMark();
                }
                updateRegistration(5, mMarkModelMIsCustomMark);


                if (mMarkModelMIsCustomMark != null) {
                    // read mMarkModel.mIsCustomMark.get()
                    mMarkModelMIsCustomMarkGet = mMarkModelMIsCustomMark.get();
                }
        }
        // the custom mark buttons are only shown while the mark panel is open
        if ((dirtyFlags & 0x5420L) == 0 || !mMarkModelMIsOpenMarkGet) {
            mMarkModelMIsCustomMarkGet = false;
        }
        // All three custom-mark buttons share one visibility value.
        if ((dirtyFlags & 0x5420L) != 0) {
            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.actMarkBtnClear, mMarkModelMIsCustomMarkGet);
            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.actMarkBtnDownloadMark, mMarkModelMIsCustomMarkGet);
            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.actMarkBtnImport, mMarkModelMIsCustomMarkGet);
        }
        // All three buttons are wired to the same onCommandClick command.
        if ((dirtyFlags & 0x5000L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickBindViewId(this.actMarkBtnClear, mMarkModelOnCommandClick);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickBindViewId(this.actMarkBtnDownloadMark, mMarkModelOnCommandClick);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickBindViewId(this.actMarkBtnImport, mMarkModelOnCommandClick);
        }
        if ((dirtyFlags & 0x5800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actMarkSpinnerGrade, mMarkModelGradeFieldGet);
        }
        // The spinners and the container follow mIsOpenMark directly, while mboundView10 gets the
        // negation, so exactly one of the two groups is visible.
        if ((dirtyFlags & 0x5400L) != 0) {
            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.actMarkSpinnerGrade, mMarkModelMIsOpenMarkGet);
            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.actMarkSpinnerProject, mMarkModelMIsOpenMarkGet);
            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.actMarkSpinnerSex, mMarkModelMIsOpenMarkGet);
            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.mboundView10, mMarkModelMIsOpenMarkGetJavaLangBooleanFalse);
            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.mboundView7, mMarkModelMIsOpenMarkGet);
        }
        // Setup that depends on no variable, so it runs only under invalidate-all. It attaches the
        // text watchers that feed the inverse listeners, plus a linear layout manager and a
        // horizontal line divider for the list; without the watchers, spinner edits would never
        // reach the model.
        if ((dirtyFlags & 0x4000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actMarkSpinnerGrade, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, actMarkSpinnerGradeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actMarkSpinnerProject, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, actMarkSpinnerProjectandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actMarkSpinnerSex, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, actMarkSpinnerSexandroidTextAttrChanged);
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView8, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView8, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        // Each spinner gets its own item list together with the shared query index and
        // spinnerIdCommand.
        if ((dirtyFlags & 0x5280L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.spinner.ViewAdapter.onItemSelectedCommand(this.actMarkSpinnerGrade, 2, mMarkModelGradeItems, (me.goldze.mvvmhabit.binding.command.BindingCommand)null, mMarkModelMQueryIndex, false, mMarkModelSpinnerIdCommand);
        }
        if ((dirtyFlags & 0x5004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actMarkSpinnerProject, mMarkModelProjectFieldGet);
        }
        if ((dirtyFlags & 0x5300L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.spinner.ViewAdapter.onItemSelectedCommand(this.actMarkSpinnerProject, 2, mMarkModelProjectItems, (me.goldze.mvvmhabit.binding.command.BindingCommand)null, mMarkModelMQueryIndex, false, mMarkModelSpinnerIdCommand);
        }
        if ((dirtyFlags & 0x5040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actMarkSpinnerSex, mMarkModelSexFieldGet);
        }
        if ((dirtyFlags & 0x5210L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.spinner.ViewAdapter.onItemSelectedCommand(this.actMarkSpinnerSex, 2, mMarkModelSexItems, (me.goldze.mvvmhabit.binding.command.BindingCommand)null, mMarkModelMQueryIndex, false, mMarkModelSpinnerIdCommand);
        }
        // Mask 0x6000 means a title entry change or invalidate-all; a new model alone does not
        // re-push the entry.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.libTitleBar.setTitleBarEntry(mTitleEntry);
        }
        // Sets the adapter from itemBinding and the item list, with every other option left null.
        if ((dirtyFlags & 0x5002L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView8, itemBinding, mMarkModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
        // The no-data label is shown when isNoData is true.
        if ((dirtyFlags & 0x5001L) != 0) {
            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.mboundView9, mMarkModelMIsNoDataGet);
        }
        // batch finished
        executeBindingsOn(libTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mMarkModel.isNoData
        flag 1 (0x2L): mMarkModel.items
        flag 2 (0x4L): mMarkModel.projectField
        flag 3 (0x8L): libTitleBar
        flag 4 (0x10L): mMarkModel.sexItems
        flag 5 (0x20L): mMarkModel.mIsCustomMark
        flag 6 (0x40L): mMarkModel.sexField
        flag 7 (0x80L): mMarkModel.gradeItems
        flag 8 (0x100L): mMarkModel.projectItems
        flag 9 (0x200L): mMarkModel.mQueryIndex
        flag 10 (0x400L): mMarkModel.mIsOpenMark
        flag 11 (0x800L): mMarkModel.gradeField
        flag 12 (0x1000L): markModel
        flag 13 (0x2000L): titleEntry
        flag 14 (0x4000L): invalidate all
        flag 15 (0x8000L): !mIsOpenMark
        flag 16 (0x10000L): mIsOpenMark, reads mIsCustomMark
    flag mapping end*/
}
