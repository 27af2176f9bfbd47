/*
 * Binds the query screen's layout to a QueryViewModel and a TitleBarEntry: seven MaterialSpinner
 * text views, a filter-count text view, a RecyclerView of QueryItem rows and two included layouts.
 * Setters and observable callbacks only record work as bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock and pushes only the
 * affected values into the views. Bits 0 to 17 match the eighteen observable slots registered
 * through updateRegistration, bit 18 (0x40000) the title entry, bit 19 (0x80000) the view model
 * and bit 20 (0x100000) a full invalidation. When a spinner's text changes, the
 * InverseBindingListener fields write it into the matching ObservableField, which in turn starts
 * another pass.
 */
package com.dorlalor.ai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorlalor.ai.R;
import com.dorlalor.ai.entity.QueryItem;
import com.dorlalor.ai.entity.TitleBarEntry;
import com.dorlalor.ai.viewmodel.QueryViewModel;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.spinner.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Keeps the two layout variables in mTitleEntry and mQueryModel, declared by ActivityQueryBinding,
 * plus view references and eight-byte dirty state. Every setter, callback and invalidation funnels
 * into mDirtyFlags. Only executeBindings reads that state and clears it. The included title bar
 * and right button bindings are children whose own passes are run at the end of each pass here.
 */
public class ActivityQueryBindingImpl extends ActivityQueryBinding {

    //@formatter:off
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen binding slots, indices 0 to 13, matching the count passed to mapBindings in the
        // public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The root view in slot 0, the drawer layout, includes layout_rightbutton; that include's
        // binding goes into slot 12 and is later kept as mboundView12.
        sIncludes.setIncludes(0, 
            new String[] {"layout_rightbutton"},
            new int[] {12},
            new int[] {com.dorlalor.ai.R.layout.layout_rightbutton});
        // The view in slot 1, kept as mboundView1, includes layout_lib_title_bar; its binding goes
        // into slot 11 and becomes libTitleBar.
        sIncludes.setIncludes(1, 
            new String[] {"layout_lib_title_bar"},
            new int[] {11},
            new int[] {com.dorlalor.ai.R.layout.layout_lib_title_bar});
        // Views with no binding expression are located by id instead of by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // The swipe refresh layout is only handed to the superclass in slot 13; nothing in
        // executeBindings writes to it.
        sViewsWithIds.put(R.id.swipeRefreshLayout, 13);
    }
    //@formatter:on
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * RecyclerView in slot 9 that receives the item adapter, the load-more command and, on full
     * invalidation, its layout manager. mboundView1 is the slot 1 container of the title bar
     * include.
     */
    private final androidx.recyclerview.widget.RecyclerView mboundView9;
    // listeners
    private InverseBindingListener clazzTextListener = new InverseBindingListener() {
        // Runs when the text watcher installed in executeBindings sees the clazz spinner's text
        // change. It reads the current text and writes it back only when both the view model and
        // its clazzField exist, so with no model the edit is dropped. The write makes the field
        // notify slot 4, which sets bit 0x10 and schedules a pass that calls setText on the same
        // spinner with the stored value.
        @Override
        public void onChange() {
            // Inverse of queryModel.clazzField.get()
            //         is queryModel.clazzField.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(actQuerySpinnerClazz);
            // localize variables for thread safety
            // queryModel.clazzField
            androidx.databinding.ObservableField<java.lang.String> queryModelClazzField = null;
            // queryModel
            com.dorlalor.ai.viewmodel.QueryViewModel queryModel = mQueryModel;
            // queryModel != null
            boolean queryModelJavaLangObjectNull = false;

            queryModelJavaLangObjectNull = (queryModel) != (null);
            if (queryModelJavaLangObjectNull) {
                queryModelClazzField = queryModel.getClazzField();

                if (queryModelClazzField != null) {
                    queryModelClazzField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip as the clazz listener, for the grade spinner: its text goes into gradeField,
     * whose notification later sets bit 0x40 and refreshes that spinner's text.
     */
    private InverseBindingListener gradeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of queryModel.gradeField.get()
            //         is queryModel.gradeField.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(actQuerySpinnerGrade);
            // localize variables for thread safety
            // queryModel.gradeField
            androidx.databinding.ObservableField<java.lang.String> queryModelGradeField = null;
            // queryModel
            com.dorlalor.ai.viewmodel.QueryViewModel queryModel = mQueryModel;
            // queryModel != null
            boolean queryModelJavaLangObjectNull = false;

            queryModelJavaLangObjectNull = (queryModel) != (null);
            if (queryModelJavaLangObjectNull) {
                queryModelGradeField = queryModel.getGradeField();

                if (queryModelGradeField != null) {
                    queryModelGradeField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Project spinner counterpart: text is copied into projectField, and the resulting change
     * marks bit 0x800 through slot 11.
     */
    private InverseBindingListener projectTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of queryModel.projectField.get()
            //         is queryModel.projectField.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(actQuerySpinnerPro);
            // localize variables for thread safety
            // queryModel.projectField
            androidx.databinding.ObservableField<java.lang.String> queryModelProjectField = null;
            // queryModel
            com.dorlalor.ai.viewmodel.QueryViewModel queryModel = mQueryModel;
            // queryModel != null
            boolean queryModelJavaLangObjectNull = false;

            queryModelJavaLangObjectNull = (queryModel) != (null);
            if (queryModelJavaLangObjectNull) {
                queryModelProjectField = queryModel.getProjectField();

                if (queryModelProjectField != null) {
                    queryModelProjectField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * School spinner counterpart: text is copied into schoolField, and the change marks bit 0x2000
     * through slot 13.
     */
    private InverseBindingListener schoolTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of queryModel.schoolField.get()
            //         is queryModel.schoolField.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(actQuerySpinnerSchool);
            // localize variables for thread safety
            // queryModel
            com.dorlalor.ai.viewmodel.QueryViewModel queryModel = mQueryModel;
            // queryModel != null
            boolean queryModelJavaLangObjectNull = false;
            // queryModel.schoolField
            androidx.databinding.ObservableField<java.lang.String> queryModelSchoolField = null;

            queryModelJavaLangObjectNull = (queryModel) != (null);
            if (queryModelJavaLangObjectNull) {
                queryModelSchoolField = queryModel.getSchoolField();

                if (queryModelSchoolField != null) {
                    queryModelSchoolField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Score spinner counterpart: text is copied into scoreField, and the change marks bit 0x4
     * through slot 2.
     */
    private InverseBindingListener scoreTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of queryModel.scoreField.get()
            //         is queryModel.scoreField.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(actQuerySpinnerScore);
            // localize variables for thread safety
            // queryModel.scoreField
            androidx.databinding.ObservableField<java.lang.String> queryModelScoreField = null;
            // queryModel
            com.dorlalor.ai.viewmodel.QueryViewModel queryModel = mQueryModel;
            // queryModel != null
            boolean queryModelJavaLangObjectNull = false;

            queryModelJavaLangObjectNull = (queryModel) != (null);
            if (queryModelJavaLangObjectNull) {
                queryModelScoreField = queryModel.getScoreField();

                if (queryModelScoreField != null) {
                    queryModelScoreField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * State spinner counterpart: text is copied into stateField, and the change marks bit 0x20000
     * through slot 17.
     */
    private InverseBindingListener stateTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of queryModel.stateField.get()
            //         is queryModel.stateField.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(actQuerySpinnerState);
            // localize variables for thread safety
            // queryModel
            com.dorlalor.ai.viewmodel.QueryViewModel queryModel = mQueryModel;
            // queryModel != null
            boolean queryModelJavaLangObjectNull = false;
            // queryModel.stateField
            androidx.databinding.ObservableField<java.lang.String> queryModelStateField = null;

            queryModelJavaLangObjectNull = (queryModel) != (null);
            if (queryModelJavaLangObjectNull) {
                queryModelStateField = queryModel.getStateField();

                if (queryModelStateField != null) {
                    queryModelStateField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Time spinner counterpart: text is copied into timeField, and the change marks bit 0x10000
     * through slot 16.
     */
    private InverseBindingListener timeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of queryModel.timeField.get()
            //         is queryModel.timeField.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(actQuerySpinnerTime);
            // localize variables for thread safety
            // queryModel
            com.dorlalor.ai.viewmodel.QueryViewModel queryModel = mQueryModel;
            // queryModel != null
            boolean queryModelJavaLangObjectNull = false;
            // queryModel.timeField
            androidx.databinding.ObservableField<java.lang.String> queryModelTimeField = null;

            queryModelJavaLangObjectNull = (queryModel) != (null);
            if (queryModelJavaLangObjectNull) {
                queryModelTimeField = queryModel.getTimeField();

                if (queryModelTimeField != null) {
                    queryModelTimeField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Binding of the included layout_rightbutton. It receives the same QueryViewModel, and it is
     * invalidated, checked for pending work, given the lifecycle owner and flushed together with
     * this binding.
     */
    private final com.dorlalor.ai.databinding.LayoutRightbuttonBinding mboundView12;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a fourteen-slot array using sIncludes and
     * sViewsWithIds. The private constructor then unpacks that array into typed fields.
     */
    public ActivityQueryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityQueryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 18 passed here is the number of observable slots this binding can register, the same
        // range 0 to 17 that onFieldChange dispatches on. The array indices must agree with
        // sIncludes and sViewsWithIds: 11 is the title bar binding and 13 the swipe refresh
        // layout.
        super(bindingComponent, root, 18
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (MaterialSpinner) bindings[4]
            , (MaterialSpinner) bindings[3]
            , (MaterialSpinner) bindings[5]
            , (MaterialSpinner) bindings[2]
            , (MaterialSpinner) bindings[8]
            , (MaterialSpinner) bindings[7]
            , (MaterialSpinner) bindings[6]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.dorlalor.ai.databinding.LayoutLibTitleBarBinding) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            );
        // Tags that mapBindings used to find these views are cleared once each view has been
        // captured in a field.
        this.actQueryFilterCount.setTag(null);
        this.actQuerySpinnerClazz.setTag(null);
        this.actQuerySpinnerGrade.setTag(null);
        this.actQuerySpinnerPro.setTag(null);
        this.actQuerySpinnerSchool.setTag(null);
        this.actQuerySpinnerScore.setTag(null);
        this.actQuerySpinnerState.setTag(null);
        this.actQuerySpinnerTime.setTag(null);
        this.drawerlayout.setTag(null);
        // Links each included binding to this one as its container before any pass runs.
        setContainedBinding(this.libTitleBar);
        // The right button binding comes from slot 12, as declared in sIncludes, and is linked the
        // same way as the title bar.
        this.mboundView12 = (com.dorlalor.ai.databinding.LayoutRightbuttonBinding) bindings[12];
        setContainedBinding(this.mboundView12);
        // Slot 1 holds the title bar include and slot 9 the item list; both are only reachable
        // through these private fields.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView9 = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches this binding to the root view's tag.
        setRootTag(root);
        // mDirtyFlags starts as -1L. This call narrows it to the full-invalidation bit, so the
        // first pass reads every value and also installs the text watchers and the layout manager.
        invalidateAll();
    }

    /**
     * Forces a complete refresh of this binding and both included bindings, then requestRebind
     * schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because 0x100000 is part of every
                // mask tested in executeBindings. Any bits set before are covered by it.
                mDirtyFlags = 0x100000L;
        }
        // Included layouts keep their own dirty flags, so each is invalidated separately.
        libTitleBar.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or either included binding still has
     * some. The lock guards only the read of mDirtyFlags; the child checks run outside it.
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
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a generic variable id to the typed setter: 61 selects the title entry and 42 the view
     * model. Any other id is ignored and false is returned, telling the caller the variable does
     * not belong to this layout. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (61 == variableId) {
            setTitleEntry((com.dorlalor.ai.entity.TitleBarEntry) variable);
        }
        else if (42 == variableId) {
            setQueryModel((com.dorlalor.ai.viewmodel.QueryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the entry and sets bit 0x40000. That bit lies outside the 0x1bfff7 mask, so the next
     * pass skips every view-model read and reaches only the 0x140000 branch, which hands the entry
     * to the title bar binding.
     */
    @Override
    public void setTitleEntry(@Nullable com.dorlalor.ai.entity.TitleBarEntry TitleEntry) {
        this.mTitleEntry = TitleEntry;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // Lets listeners that observe this binding as an Observable learn that variable 61
        // changed.
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    /**
     * Stores the model and sets bit 0x80000, which is part of every model mask such as 0x180001
     * and 0x180004. The next pass therefore re-reads every observable of the model, moves each
     * registration over to it, and refreshes all spinners, the list and the right button layout. A
     * null model leaves every local null, which unregisters the old observables and passes null
     * values to the views.
     */
    @Override
    public void setQueryModel(@Nullable com.dorlalor.ai.viewmodel.QueryViewModel QueryModel) {
        this.mQueryModel = QueryModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    /**
     * Passes the same owner to both included bindings so all three bindings follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        libTitleBar.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot number given
     * to updateRegistration in executeBindings, and each handler marks dirty bit 1 <<
     * localFieldId; for example slot 8, the items list, sets 0x100. A true result makes the base
     * class schedule a rebind; false leaves things as they are.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQueryModelClazzList((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeQueryModelTimeList((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeQueryModelScoreField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLibTitleBar((com.dorlalor.ai.databinding.LayoutLibTitleBarBinding) object, fieldId);
            case 4 :
                return onChangeQueryModelClazzField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeQueryModelProIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeQueryModelGradeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeQueryModelGradeList((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeQueryModelItems((androidx.databinding.ObservableArrayList<com.dorlalor.ai.entity.QueryItem>) object, fieldId);
            case 9 :
                return onChangeQueryModelSchoolList((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeQueryModelScoreList((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeQueryModelProjectField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeQueryModelProjectList((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeQueryModelSchoolField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeQueryModelStateList((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeQueryModelFilterCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeQueryModelTimeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeQueryModelStateField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to field id 0, the id used for a whole-object change such as a list
     * modification or an ObservableField set. Any other property id returns false and leaves
     * mDirtyFlags untouched.
     */
    private boolean onChangeQueryModelClazzList(androidx.databinding.ObservableArrayList<java.lang.String> QueryModelClazzList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQueryModelTimeList(androidx.databinding.ObservableArrayList<java.lang.String> QueryModelTimeList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQueryModelScoreField(androidx.databinding.ObservableField<java.lang.String> QueryModelScoreField, int fieldId) {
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
    private boolean onChangeQueryModelClazzField(androidx.databinding.ObservableField<java.lang.String> QueryModelClazzField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is tested only inside masks 0x1856a3 and 0x181020, so a proIndex change reruns the
     * project spinner's selection binding and changes no text.
     */
    private boolean onChangeQueryModelProIndex(androidx.databinding.ObservableInt QueryModelProIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQueryModelGradeField(androidx.databinding.ObservableField<java.lang.String> QueryModelGradeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQueryModelGradeList(androidx.databinding.ObservableArrayList<java.lang.String> QueryModelGradeList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 makes the next pass re-read both itemBinding and items and rebuild the
     * RecyclerView adapter through mask 0x180100.
     */
    private boolean onChangeQueryModelItems(androidx.databinding.ObservableArrayList<com.dorlalor.ai.entity.QueryItem> QueryModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQueryModelSchoolList(androidx.databinding.ObservableArrayList<java.lang.String> QueryModelSchoolList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQueryModelScoreList(androidx.databinding.ObservableArrayList<java.lang.String> QueryModelScoreList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQueryModelProjectField(androidx.databinding.ObservableField<java.lang.String> QueryModelProjectField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQueryModelProjectList(androidx.databinding.ObservableArrayList<java.lang.String> QueryModelProjectList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQueryModelSchoolField(androidx.databinding.ObservableField<java.lang.String> QueryModelSchoolField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQueryModelStateList(androidx.databinding.ObservableArrayList<java.lang.String> QueryModelStateList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 leads to a single setText on actQueryFilterCount through mask 0x188000.
     */
    private boolean onChangeQueryModelFilterCount(androidx.databinding.ObservableField<java.lang.String> QueryModelFilterCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQueryModelTimeField(androidx.databinding.ObservableField<java.lang.String> QueryModelTimeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQueryModelStateField(androidx.databinding.ObservableField<java.lang.String> QueryModelStateField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits and zeroes them under the lock. Changes that arrive
     * during the pass set fresh bits and schedule another pass instead of being lost. Every local
     * starts null, and a branch fills only the values its bits need. Each view write below is
     * guarded by the same mask as the read that feeds it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String queryModelClazzFieldGet = null;
        androidx.databinding.ObservableInt queryModelProIndex = null;
        androidx.databinding.ObservableArrayList<com.dorlalor.ai.entity.QueryItem> queryModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.dorlalor.ai.entity.QueryItem> queryModelItemBinding = null;
        java.lang.String queryModelScoreFieldGet = null;
        java.lang.String queryModelSchoolFieldGet = null;
        // Both variables are copied once, so the whole pass works on one model and one entry even
        // if a setter runs meanwhile.
        com.dorlalor.ai.entity.TitleBarEntry titleEntry = mTitleEntry;
        java.lang.String queryModelTimeFieldGet = null;
        java.lang.String queryModelProjectFieldGet = null;
        com.dorlalor.ai.viewmodel.QueryViewModel queryModel = mQueryModel;
        androidx.databinding.ObservableField<java.lang.String> queryModelStateField = null;
        java.lang.String queryModelFilterCountGet = null;
        java.lang.String queryModelGradeFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> queryModelGradeField = null;
        java.lang.String queryModelStateFieldGet = null;
        androidx.databinding.ObservableArrayList<java.lang.String> queryModelSchoolList = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> viewAdapterOnItemSelectedCommandSelectIdCommandQueryModelSpinnerIdCommand = null;
        androidx.databinding.ObservableArrayList<java.lang.String> queryModelClazzList = null;
        androidx.databinding.ObservableArrayList<java.lang.String> queryModelProjectList = null;
        androidx.databinding.ObservableField<java.lang.String> queryModelSchoolField = null;
        androidx.databinding.ObservableArrayList<java.lang.String> queryModelScoreList = null;
        androidx.databinding.ObservableArrayList<java.lang.String> queryModelGradeList = null;
        androidx.databinding.ObservableField<java.lang.String> queryModelScoreField = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> viewAdapterOnItemSelectedCommandQueryModelSpinnerCommand = null;
        androidx.databinding.ObservableField<java.lang.String> queryModelClazzField = null;
        androidx.databinding.ObservableArrayList<java.lang.String> queryModelTimeList = null;
        androidx.databinding.ObservableArrayList<java.lang.String> queryModelStateList = null;
        androidx.databinding.ObservableField<java.lang.String> queryModelTimeField = null;
        androidx.databinding.ObservableField<java.lang.String> queryModelFilterCount = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> viewModelLoadMore = null;
        androidx.databinding.ObservableField<java.lang.String> queryModelProjectField = null;

        // Mask 0x1bfff7 covers every bit except 0x8 and the title-entry bit 0x40000. For example,
        // after setTitleEntry alone dirtyFlags is 0x40000, 0x40000 & 0x1bfff7 is 0, and none of
        // the model is touched.
        if ((dirtyFlags & 0x1bfff7L) != 0) {

            if ((dirtyFlags & 0x180001L) != 0) {
                // With a null model the list stays null; the registration below then just drops
                // slot 0's listener, and the clazz spinner later receives a null list.
                if(queryModel != null) {
                    // read queryModel.clazzList
                    queryModelClazzList = queryModel.getClazzList();
                }
                // updateRegistration attaches slot 0's listener to the current list and detaches
                // it from any previous one, so a replaced model's list stops triggering rebinds.
                updateRegistration(0, queryModelClazzList);
            }
            if ((dirtyFlags & 0x180002L) != 0) {
                if(queryModel != null) {
                    // read queryModel.timeList
                    queryModelTimeList = queryModel.getTimeList();
                }
                updateRegistration(1, queryModelTimeList);
            }
            // read queryModel.scoreField.get()
            if ((dirtyFlags & 0x180004L) != 0) {
                // Slot 2 is re-registered before the value is read, so the text shown and the
                // field being observed come from the same object.
                if(queryModel != null) {
                    // read queryModel.scoreField
                    queryModelScoreField = queryModel.getScoreField();
                }
                updateRegistration(2, queryModelScoreField);


                if (queryModelScoreField != null) {
                    // read queryModel.scoreField.get()
                    queryModelScoreFieldGet = queryModelScoreField.get();
                }
            }
            // read queryModel.clazzField
            if ((dirtyFlags & 0x180010L) != 0) {
                if(queryModel != null) {
                    // read queryModel.clazzField
                    queryModelClazzField = queryModel.getClazzField();
                }
                updateRegistration(4, queryModelClazzField);

                // A null field leaves the text value null, and the setText call for this spinner
                // then receives null.
                if (queryModelClazzField != null) {
                    // read queryModel.clazzField.get()
                    queryModelClazzFieldGet = queryModelClazzField.get();
                }
            }
            // The load-more command is not observable; it is re-read only when the model itself
            // changes or everything is invalidated, bits 0x80000 and 0x100000.
            if ((dirtyFlags & 0x180000L) != 0 && queryModel != null) {
                // read queryModel.loadMore
                viewModelLoadMore = queryModel.getLoadMore();
            }
            // Mask 0x1856a3 is the union of the bits that feed the onItemSelectedCommand calls:
            // the seven list slots 0, 1, 7, 9, 10, 12 and 14, the proIndex slot 5, and the model
            // and full bits. Both commands are shared by all spinners, so any of those changes
            // re-reads them.
            if ((dirtyFlags & 0x1856a3L) != 0 && queryModel != null) {
                // read queryModel.spinnerCommand
                viewAdapterOnItemSelectedCommandQueryModelSpinnerCommand = queryModel.getSpinnerCommand();
                // read queryModel.spinnerIdCommand
                viewAdapterOnItemSelectedCommandSelectIdCommandQueryModelSpinnerIdCommand = queryModel.getSpinnerIdCommand();
            }
            // proIndex and projectList are read together because the project spinner's selection
            // binding uses both. A change to either, bit 0x20 or 0x1000, re-reads and re-registers
            // both slots.
            if ((dirtyFlags & 0x181020L) != 0) {
                if(queryModel != null) {
                    // read queryModel.proIndex
                    queryModelProIndex = queryModel.getProIndex();
                    // read queryModel.projectList
                    queryModelProjectList = queryModel.getProjectList();
                }
                updateRegistration(5, queryModelProIndex);
                updateRegistration(12, queryModelProjectList);

                if ((dirtyFlags & 0x180020L) != 0 && queryModelProIndex != null) {
                    // read queryModel.proIndex.get()
                    queryModelProIndex.get();
                }
            }
            // Masks for the remaining slots follow one pattern: the slot's own bit plus 0x180000
            // for the model and full bits, here 0x40 for the grade field.
            if ((dirtyFlags & 0x180040L) != 0) {
                if(queryModel != null) {
                    // read queryModel.gradeField
                    queryModelGradeField = queryModel.getGradeField();
                }
                updateRegistration(6, queryModelGradeField);


                if (queryModelGradeField != null) {
                    // read queryModel.gradeField.get()
                    queryModelGradeFieldGet = queryModelGradeField.get();
                }
            }
            if ((dirtyFlags & 0x180080L) != 0) {
                if(queryModel != null) {
                    // read queryModel.gradeList
                    queryModelGradeList = queryModel.getGradeList();
                }
                updateRegistration(7, queryModelGradeList);
            }
            // itemBinding gets no registration of its own, so replacing it inside the model takes
            // effect only when items, the model or everything is dirty. Only items is observed, in
            // slot 8.
            if ((dirtyFlags & 0x180100L) != 0) {
                if(queryModel != null) {
                    // read queryModel.itemBinding
                    queryModelItemBinding = queryModel.getItemBinding();
                    // read queryModel.items
                    queryModelItems = queryModel.getItems();
                }
                updateRegistration(8, queryModelItems);
            }
            if ((dirtyFlags & 0x180200L) != 0) {
                if(queryModel != null) {
                    // read queryModel.schoolList
                    queryModelSchoolList = queryModel.getSchoolList();
                }
                updateRegistration(9, queryModelSchoolList);
            }
            if ((dirtyFlags & 0x180400L) != 0) {
                if(queryModel != null) {
                    // read queryModel.scoreList
                    queryModelScoreList = queryModel.getScoreList();
                }
                updateRegistration(10, queryModelScoreList);
            }
            if ((dirtyFlags & 0x180800L) != 0) {
                if(queryModel != null) {
                    // read queryModel.projectField
                    queryModelProjectField = queryModel.getProjectField();
                }
                updateRegistration(11, queryModelProjectField);


                if (queryModelProjectField != null) {
                    // read queryModel.projectField.get()
                    queryModelProjectFieldGet = queryModelProjectField.get();
                }
            }
            if ((dirtyFlags & 0x182000L) != 0) {
                if(queryModel != null) {
                    // read queryModel.schoolField
                    queryModelSchoolField = queryModel.getSchoolField();
                }
                updateRegistration(13, queryModelSchoolField);


                if (queryModelSchoolField != null) {
                    // read queryModel.schoolField.get()
                    queryModelSchoolFieldGet = queryModelSchoolField.get();
                }
            }
            if ((dirtyFlags & 0x184000L) != 0) {
                if(queryModel != null) {
                    // read queryModel.stateList
                    queryModelStateList = queryModel.getStateList();
                }
                updateRegistration(14, queryModelStateList);
            }
            if ((dirtyFlags & 0x188000L) != 0) {
                if(queryModel != null) {
                    // read queryModel.filterCount
                    queryModelFilterCount = queryModel.getFilterCount();
                }
                updateRegistration(15, queryModelFilterCount);


                if (queryModelFilterCount != null) {
                    // read queryModel.filterCount.get()
                    queryModelFilterCountGet = queryModelFilterCount.get();
                }
            }
            // 0x190000 is the time field bit 0x10000 plus the model and full bits; the slot
            // number, 16, equals the bit position.
            if ((dirtyFlags & 0x190000L) != 0) {
                if(queryModel != null) {
                    // read queryModel.timeField
                    queryModelTimeField = queryModel.getTimeField();
                }
                updateRegistration(16, queryModelTimeField);


                if (queryModelTimeField != null) {
                    // read queryModel.timeField.get()
                    queryModelTimeFieldGet = queryModelTimeField.get();
                }
            }
            // 0x1a0000 is the state field bit 0x20000 plus the model and full bits, with slot 17.
            if ((dirtyFlags & 0x1a0000L) != 0) {
                if(queryModel != null) {
                    // read queryModel.stateField
                    queryModelStateField = queryModel.getStateField();
                }
                updateRegistration(17, queryModelStateField);


                if (queryModelStateField != null) {
                    // read queryModel.stateField.get()
                    queryModelStateFieldGet = queryModelStateField.get();
                }
            }
        }
        // Views are written from here on, and each test repeats the mask of the read that produced
        // its value. For example, a set on filterCount marks only 0x8000, so of all the text
        // writes only this setText runs.
        if ((dirtyFlags & 0x188000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actQueryFilterCount, queryModelFilterCountGet);
        }
        // setText on the spinner is the forward half of the two-way binding whose inverse half is
        // clazzTextListener.
        if ((dirtyFlags & 0x180010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actQuerySpinnerClazz, queryModelClazzFieldGet);
        }
        if ((dirtyFlags & 0x180001L) != 0) {
            // Gives the clazz spinner its item list and the two shared commands. Of the seven
            // spinners, only the project spinner is passed an ObservableInt (proIndex), and only
            // the score spinner is passed true for the boolean argument. The others pass null and
            // false.
            ViewAdapter.onItemSelectedCommand(this.actQuerySpinnerClazz, 2, queryModelClazzList, viewAdapterOnItemSelectedCommandQueryModelSpinnerCommand, (androidx.databinding.ObservableInt)null, false, viewAdapterOnItemSelectedCommandSelectIdCommandQueryModelSpinnerIdCommand);
        }
        // Bit 0x100000 is set only by invalidateAll, so the seven text watchers and the layout
        // manager are installed once per full invalidation rather than on every change. The last
        // argument of each watcher is the inverse listener that copies that spinner's text back
        // into the model.
        if ((dirtyFlags & 0x100000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actQuerySpinnerClazz, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, clazzTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actQuerySpinnerGrade, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, gradeTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actQuerySpinnerPro, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, projectTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actQuerySpinnerSchool, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, schoolTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actQuerySpinnerScore, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, scoreTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actQuerySpinnerState, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, stateTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actQuerySpinnerTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, timeTextListener);
            // The layout manager does not depend on any model value, which is why it sits in the
            // full-invalidation branch only.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView9, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x180040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actQuerySpinnerGrade, queryModelGradeFieldGet);
        }
        if ((dirtyFlags & 0x180080L) != 0) {
            ViewAdapter.onItemSelectedCommand(this.actQuerySpinnerGrade, 2, queryModelGradeList, viewAdapterOnItemSelectedCommandQueryModelSpinnerCommand, (androidx.databinding.ObservableInt)null, false, viewAdapterOnItemSelectedCommandSelectIdCommandQueryModelSpinnerIdCommand);
        }
        if ((dirtyFlags & 0x180800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actQuerySpinnerPro, queryModelProjectFieldGet);
        }
        // Uses the same mask as the joint read of proIndex and projectList, so a proIndex change
        // alone still rebinds the project spinner's selection.
        if ((dirtyFlags & 0x181020L) != 0) {
            ViewAdapter.onItemSelectedCommand(this.actQuerySpinnerPro, 2, queryModelProjectList, viewAdapterOnItemSelectedCommandQueryModelSpinnerCommand, queryModelProIndex, false, viewAdapterOnItemSelectedCommandSelectIdCommandQueryModelSpinnerIdCommand);
        }
        if ((dirtyFlags & 0x182000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actQuerySpinnerSchool, queryModelSchoolFieldGet);
        }
        if ((dirtyFlags & 0x180200L) != 0) {
            ViewAdapter.onItemSelectedCommand(this.actQuerySpinnerSchool, 2, queryModelSchoolList, viewAdapterOnItemSelectedCommandQueryModelSpinnerCommand, (androidx.databinding.ObservableInt)null, false, viewAdapterOnItemSelectedCommandSelectIdCommandQueryModelSpinnerIdCommand);
        }
        if ((dirtyFlags & 0x180004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actQuerySpinnerScore, queryModelScoreFieldGet);
        }
        if ((dirtyFlags & 0x180400L) != 0) {
            // The score spinner differs from the others only in the true passed for the boolean
            // argument.
            ViewAdapter.onItemSelectedCommand(this.actQuerySpinnerScore, 2, queryModelScoreList, viewAdapterOnItemSelectedCommandQueryModelSpinnerCommand, (androidx.databinding.ObservableInt)null, true, viewAdapterOnItemSelectedCommandSelectIdCommandQueryModelSpinnerIdCommand);
        }
        if ((dirtyFlags & 0x1a0000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actQuerySpinnerState, queryModelStateFieldGet);
        }
        if ((dirtyFlags & 0x184000L) != 0) {
            ViewAdapter.onItemSelectedCommand(this.actQuerySpinnerState, 2, queryModelStateList, viewAdapterOnItemSelectedCommandQueryModelSpinnerCommand, (androidx.databinding.ObservableInt)null, false, viewAdapterOnItemSelectedCommandSelectIdCommandQueryModelSpinnerIdCommand);
        }
        if ((dirtyFlags & 0x190000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actQuerySpinnerTime, queryModelTimeFieldGet);
        }
        if ((dirtyFlags & 0x180002L) != 0) {
            ViewAdapter.onItemSelectedCommand(this.actQuerySpinnerTime, 2, queryModelTimeList, viewAdapterOnItemSelectedCommandQueryModelSpinnerCommand, (androidx.databinding.ObservableInt)null, false, viewAdapterOnItemSelectedCommandSelectIdCommandQueryModelSpinnerIdCommand);
        }
        // 0x140000 is the title-entry bit plus the full bit. The entry is passed through as is,
        // including null.
        if ((dirtyFlags & 0x140000L) != 0) {
            this.libTitleBar.setTitleBarEntry(titleEntry);
        }
        // The right button layout receives the same model, and its own pass runs in
        // executeBindingsOn below. The list's load-more hook is replaced along with the model.
        if ((dirtyFlags & 0x180000L) != 0) {
            this.mboundView12.setQueryModel(queryModel);
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.onLoadMoreCommand(this.mboundView9, viewModelLoadMore);
        }
        if ((dirtyFlags & 0x180100L) != 0) {
            // setAdapter combines the item layout description with the observable list. The null
            // arguments leave the adapter, item ids, view holder factory and diff configuration to
            // BindingRecyclerViewAdapters.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView9, queryModelItemBinding, queryModelItems, (BindingRecyclerViewAdapter)null, (BindingRecyclerViewAdapter.ItemIds)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null, (AsyncDifferConfig)null);
        }
        // Included bindings are flushed last, after their variables were set above, so the title
        // bar and right button show this pass's values right away instead of waiting for their own
        // scheduled pass.
        executeBindingsOn(libTitleBar);
        executeBindingsOn(mboundView12);
    }
}
