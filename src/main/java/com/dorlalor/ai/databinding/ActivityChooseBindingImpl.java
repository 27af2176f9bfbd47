/*
 * Binds a choose screen's layout to a ChooseViewModel and a TitleBarEntry. Setters and observable
 * change callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes a snapshot
 * of those bits, clears them, reads only the model properties whose bits are set, and pushes the
 * values into the switch, the buttons, the two text views and the four RecyclerViews. Each
 * observable model property is registered under a local field id from 1 to 7, so a later change
 * routes through onFieldChange to its own bit. The included title bar binding receives the same
 * invalidation and lifecycle owner, and it is executed after this binding's own pass.
 */
package com.dorlalor.ai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.AsyncDifferConfig;

import com.dorlalor.ai.R;
import com.dorlalor.ai.entity.TitleBarEntry;
import com.dorlalor.ai.viewmodel.ChooseViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Concrete binding whose view fields and the mTitleEntry and mChooseModel variables live in
 * ActivityChooseBinding.
 */
public class ActivityChooseBindingImpl extends ActivityChooseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The bindings array has 16 slots; the root at slot 0 includes layout_lib_title_bar, whose
        // binding lands in slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes
                .setIncludes(0, new String[]{"layout_lib_title_bar"}, new int[]{11}, new int[]{R.layout.layout_lib_title_bar});
        // These views have ids but no bound expressions, so they are mapped into slots 12 to 15
        // just to be handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.act_choose_cl_1, 12);
        sViewsWithIds.put(R.id.act_view_1, 13);
        sViewsWithIds.put(R.id.act_view_2, 14);
        sViewsWithIds.put(R.id.act_view_3, 15);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Two-way half of the tbSingle checked binding: it copies the switch's checked state into
     * viewModel.isMulti. If the model or isMulti is null, the user's toggle is simply not stored.
     */
    private InverseBindingListener tbSingleandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isMulti.get()
            //         is viewModel.isMulti.set((boolean) callbackArg_0)
            boolean callbackArg_0 = tbSingle.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dorlalor.ai.viewmodel.ChooseViewModel viewModel = mChooseModel;
            // viewModel.isMulti != null
            boolean viewModelIsMultiJavaLangObjectNull = false;
            // viewModel.isMulti
            androidx.databinding.ObservableBoolean viewModelIsMulti = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelIsMulti = viewModel.isMulti();

                viewModelIsMultiJavaLangObjectNull = (viewModelIsMulti) != (null);
                if (viewModelIsMultiJavaLangObjectNull) {

                    viewModelIsMulti.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 title bar, 0x2 students, 0x4 testInfo, 0x8 grades, 0x10 chooseNum, 0x20
     * schools, 0x40 clazzs, 0x80 isMulti, 0x100 title entry, 0x200 model, 0x400 full init. It
     * starts at -1 (all bits set) until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public ActivityChooseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the 16 slots using sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observable ids (0 to 7) that onFieldChange dispatches on;
        // the casts depend on the slot numbers matching the layout.
        super(bindingComponent, root, 8
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[15]
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (com.dorlalor.ai.databinding.LayoutLibTitleBarBinding) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.Switch) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        // Clears the tags that mapBindings used to locate each bound view.
        this.btnAllSelect.setTag(null);
        this.btnFresh.setTag(null);
        this.btnSure.setTag(null);
        // Registers the included title bar as a child binding, so its changes reach onFieldChange
        // as id 0.
        setContainedBinding(this.libTitleBar);
        this.lvClazz.setTag(null);
        this.lvGrade.setTag(null);
        this.lvName.setTag(null);
        this.lvSchool.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tbSingle.setTag(null);
        this.tvChooseNum.setTag(null);
        this.tvTestInfo.setTag(null);
        setRootTag(root);
        // Schedules the first full bind through the 0x400 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x400 is part of every mask in executeBindings (for example
            // 0x400 & 0x6fe is nonzero), so any other pending bits are covered anyway.
            mDirtyFlags = 0x400L;
        }
        libTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or the included title bar still has unexecuted
        // work.
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 61 sets the title entry and id 9 sets the model. Any other id returns false so the
        // caller knows it was not handled. A value of the wrong type throws ClassCastException at
        // the cast.
        if (61 == variableId) {
            setTitleEntry((com.dorlalor.ai.entity.TitleBarEntry) variable);
        } else if (9 == variableId) {
            setChooseModel((com.dorlalor.ai.viewmodel.ChooseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleEntry(@Nullable com.dorlalor.ai.entity.TitleBarEntry TitleEntry) {
        // The field is written before the bit is set, so the next executeBindings sees the new
        // entry. Bit 0x100 only feeds the 0x500 title bar block.
        this.mTitleEntry = TitleEntry;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setChooseModel(@Nullable com.dorlalor.ai.viewmodel.ChooseViewModel ChooseModel) {
        // Bit 0x200 is in every model mask, so a new model re-reads all its properties and
        // re-registers each observable.
        this.mChooseModel = ChooseModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes with the same lifecycle.
        libTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration. Returning true tells ViewDataBinding
        // the change was recorded and a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeLibTitleBar((com.dorlalor.ai.databinding.LayoutLibTitleBarBinding) object, fieldId);
            case 1:
                return onChangeChooseModelStudents((androidx.databinding.ObservableList<com.dorlalor.ai.entity.ItemValue>) object, fieldId);
            case 2:
                return onChangeChooseModelTestInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeChooseModelGrades((androidx.databinding.ObservableList<com.dorlalor.ai.entity.ItemValue>) object, fieldId);
            case 4:
                return onChangeChooseModelChooseNum((androidx.databinding.ObservableInt) object, fieldId);
            case 5:
                return onChangeChooseModelSchools((androidx.databinding.ObservableList<com.dorlalor.ai.entity.ItemValue>) object, fieldId);
            case 6:
                return onChangeChooseModelClazzs((androidx.databinding.ObservableList<com.dorlalor.ai.entity.ItemValue>) object, fieldId);
            case 7:
                return onChangeChooseModelIsMulti((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the binding dirty; any other property id on the title bar is ignored.
     * The same rule applies to each handler below, each with its own bit.
     */
    private boolean onChangeLibTitleBar(com.dorlalor.ai.databinding.LayoutLibTitleBarBinding LibTitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Student list change sets 0x2, which selects the lvName adapter block.
     */
    private boolean onChangeChooseModelStudents(androidx.databinding.ObservableList<com.dorlalor.ai.entity.ItemValue> ChooseModelStudents, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Test info change sets 0x4, which re-reads the string for tvTestInfo.
     */
    private boolean onChangeChooseModelTestInfo(androidx.databinding.ObservableField<java.lang.String> ChooseModelTestInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Grade list change sets 0x8, which rebinds lvGrade.
     */
    private boolean onChangeChooseModelGrades(androidx.databinding.ObservableList<com.dorlalor.ai.entity.ItemValue> ChooseModelGrades, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Count change sets 0x10, which rebuilds the tvChooseNum text.
     */
    private boolean onChangeChooseModelChooseNum(androidx.databinding.ObservableInt ChooseModelChooseNum, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * School list change sets 0x20, which rebinds lvSchool.
     */
    private boolean onChangeChooseModelSchools(androidx.databinding.ObservableList<com.dorlalor.ai.entity.ItemValue> ChooseModelSchools, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Class list change sets 0x40, which rebinds lvClazz.
     */
    private boolean onChangeChooseModelClazzs(androidx.databinding.ObservableList<com.dorlalor.ai.entity.ItemValue> ChooseModelClazzs, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * isMulti change sets 0x80, which updates button visibility and the switch state.
     */
    private boolean onChangeChooseModelIsMulti(androidx.databinding.ObservableBoolean ChooseModelIsMulti, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change that arrives while binding sets fresh
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleBarEntry titleEntry = mTitleEntry;
        ChooseViewModel chooseModel = mChooseModel;
        java.lang.String chooseModelTestInfoGet = null;
        java.lang.String tvChooseNumAndroidStringTestChoosePersonChooseModelChooseNumGetTvChooseNumAndroidStringUnit_ren = null;
        int chooseModelIsMultiGetViewVISIBLEViewINVISIBLE = 0;
        boolean chooseModelIsMultiGet = false;
        int chooseModelChooseNumGet = 0;
        ObservableField<String> chooseModelTestInfo = null;
        ObservableInt chooseModelChooseNum = null;
        ObservableBoolean chooseModelIsMulti = null;
        BindingCommand<Integer> chooseModelOnBindClick = null;
        ObservableList chooseModelClazzs = null;
        ItemBinding chooseModelClazzBind = null;
        ObservableList chooseModelStudents = null;
        ItemBinding chooseModelStudentBind = null;
        ObservableList chooseModelSchools = null;
        ItemBinding chooseModelSchoolBind = null;
        ObservableList chooseModelGrades = null;
        ItemBinding chooseModelGradeBind = null;

        // 0x6fe covers every model-derived bit plus 0x200 and 0x400. A pass with only 0x100 or 0x1
        // set skips all model reads.
        if ((dirtyFlags & 0x6feL) != 0) {

            // Each block runs when its own bit, the model bit 0x200 or the init bit 0x400 is set;
            // for example, dirty 0x40 passes 0x640.
            if ((dirtyFlags & 0x640L) != 0) {
                if (chooseModel != null) {
                    // read chooseModel.clazzBind, chooseModel.clazzs
                    chooseModelClazzBind = chooseModel.getClazzBind();
                    chooseModelClazzs = chooseModel.getClazzs();
                }
                // Passing null unregisters the previous list under id 6. Passing a list attaches a
                // listener so later changes reach case 6 of onFieldChange.
                updateRegistration(6, chooseModelClazzs);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                if (chooseModel != null) {
                    // read chooseModel.students, chooseModel.studentBind
                    chooseModelStudents = chooseModel.getStudents();
                    chooseModelStudentBind = chooseModel.getStudentBind();
                }
                updateRegistration(1, chooseModelStudents);
            }
            if ((dirtyFlags & 0x620L) != 0) {
                if (chooseModel != null) {
                    // read chooseModel.schoolBind, chooseModel.schools
                    chooseModelSchoolBind = chooseModel.getSchoolBind();
                    chooseModelSchools = chooseModel.getSchools();
                }
                updateRegistration(5, chooseModelSchools);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                if (chooseModel != null) {
                    // read chooseModel.testInfo
                    chooseModelTestInfo = chooseModel.getTestInfo();
                }
                // Re-registers testInfo under id 2. With a null model or field, the text binds to
                // null.
                updateRegistration(2, chooseModelTestInfo);

                if (chooseModelTestInfo != null) {
                    // read chooseModel.testInfo.get()
                    chooseModelTestInfoGet = chooseModelTestInfo.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                if (chooseModel != null) {
                    // read chooseModel.grades, chooseModel.gradeBind
                    chooseModelGrades = chooseModel.getGrades();
                    chooseModelGradeBind = chooseModel.getGradeBind();
                }
                updateRegistration(3, chooseModelGrades);
            }
            if ((dirtyFlags & 0x610L) != 0) {
                if (chooseModel != null) {
                    // read chooseModel.chooseNum
                    chooseModelChooseNum = chooseModel.getChooseNum();
                }
                // A null chooseNum leaves the count at 0.
                updateRegistration(4, chooseModelChooseNum);

                if (chooseModelChooseNum != null) {
                    // read chooseModel.chooseNum.get()
                    chooseModelChooseNumGet = chooseModelChooseNum.get();
                }

                // read @string/test_choose_person + chooseModel.chooseNum.get() + @string/unit_ren
                tvChooseNumAndroidStringTestChoosePersonChooseModelChooseNumGetTvChooseNumAndroidStringUnit_ren = tvChooseNum.getResources().getString(R.string.test_choose_person) + chooseModelChooseNumGet
                        + tvChooseNum.getResources().getString(R.string.unit_ren);
            }
            if ((dirtyFlags & 0x680L) != 0) {
                if (chooseModel != null) {
                    // read chooseModel.isMulti
                    chooseModelIsMulti = chooseModel.isMulti();
                }
                updateRegistration(7, chooseModelIsMulti);

                // A null isMulti leaves false, which makes the select-all and sure buttons
                // INVISIBLE and the switch unchecked.
                if (chooseModelIsMulti != null) {
                    // read chooseModel.isMulti.get()
                    chooseModelIsMultiGet = chooseModelIsMulti.get();
                }
                if ((dirtyFlags & 0x680L) != 0) {
                    if (chooseModelIsMultiGet) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                // read chooseModel.isMulti.get() ? View.VISIBLE : View.INVISIBLE
                chooseModelIsMultiGetViewVISIBLEViewINVISIBLE = ((chooseModelIsMultiGet) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // onBindClick is not registered as an observable, so it is re-read only when the model
            // is replaced or on the full init.
            if ((dirtyFlags & 0x600L) != 0) {
                if (chooseModel != null) {
                    // read chooseModel.onBindClick
                    chooseModelOnBindClick = chooseModel.getOnBindClick();
                }
            }
        }
        // Select-all and sure are shown only in multi mode; the switch mirrors the same flag.
        if ((dirtyFlags & 0x680L) != 0) {
            this.btnAllSelect.setVisibility(chooseModelIsMultiGetViewVISIBLEViewINVISIBLE);
            this.btnSure.setVisibility(chooseModelIsMultiGetViewVISIBLEViewINVISIBLE);
            CompoundButtonBindingAdapter.setChecked(this.tbSingle, chooseModelIsMultiGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // All three buttons share one command, reassigned whenever the model changes.
            ViewAdapter.onClickBindViewId(this.btnAllSelect, chooseModelOnBindClick);
            ViewAdapter.onClickBindViewId(this.btnFresh, chooseModelOnBindClick);
            ViewAdapter.onClickBindViewId(this.btnSure, chooseModelOnBindClick);
        }
        // 0x500 is the title entry bit or init; replacing the model does not touch the title bar.
        if ((dirtyFlags & 0x500L) != 0) {
            this.libTitleBar.setTitleBarEntry(titleEntry);
        }
        // Runs only on a full invalidate: it gives each list a linear layout and horizontal
        // dividers, and attaches the inverse listener to the switch once.
        if ((dirtyFlags & 0x400L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.lvClazz, LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.lvClazz, LineManagers.horizontal());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.lvGrade, LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.lvGrade, LineManagers.horizontal());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.lvName, LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.lvName, LineManagers.horizontal());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.lvSchool, LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.lvSchool, LineManagers.horizontal());

            CompoundButtonBindingAdapter.setListeners(this.tbSingle, (CompoundButton.OnCheckedChangeListener) null, tbSingleandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // Rebinds the class list whenever the list or its item binding changes, passing null
            // for the optional adapter, item ids, holder factory and differ config.
            BindingRecyclerViewAdapters.setAdapter(this.lvClazz, chooseModelClazzBind, chooseModelClazzs, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // Same for grades, keyed on bit 0x8.
            BindingRecyclerViewAdapters.setAdapter(this.lvGrade, chooseModelGradeBind, chooseModelGrades, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // Students feed lvName, keyed on bit 0x2.
            BindingRecyclerViewAdapters.setAdapter(this.lvName, chooseModelStudentBind, chooseModelStudents, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // Schools feed lvSchool, keyed on bit 0x20.
            BindingRecyclerViewAdapters.setAdapter(this.lvSchool, chooseModelSchoolBind, chooseModelSchools, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // Written only when the count bit, model bit or init bit is set, so an unchanged count
            // leaves the text as is.
            TextViewBindingAdapter.setText(this.tvChooseNum, tvChooseNumAndroidStringTestChoosePersonChooseModelChooseNumGetTvChooseNumAndroidStringUnit_ren);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // A null string is passed straight to the adapter.
            TextViewBindingAdapter.setText(this.tvTestInfo, chooseModelTestInfoGet);
        }
        // batch finished
        executeBindingsOn(libTitleBar);
    }
}
