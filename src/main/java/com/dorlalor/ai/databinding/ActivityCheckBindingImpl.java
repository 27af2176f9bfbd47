/*
 * Keeps the check screen's views in step with a CheckViewModel and a TitleBarEntry: buttons get
 * commands and enabled states, two text views show counts, and a RecyclerView shows the model's
 * device list. Setters and observable-change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and touches only the views whose bits
 * are set. Bits 0–5 follow the local field slots that onFieldChange dispatches on, bit 6 the title
 * entry, bit 7 the view model itself, and bit 8 a full refresh set by invalidateAll. The included
 * title bar binding is invalidated, given the lifecycle owner and executed together with this one.
 */
package com.dorlalor.ai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorlalor.ai.BR;
import com.dorlalor.ai.R;

public class ActivityCheckBindingImpl extends ActivityCheckBinding
{
    /**
     * Shared by every instance: which layout is included where, and which id-bearing views sit at
     * which slot of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 14 is the length of the bindings array that mapBindings fills; the root at slot 0 holds
        // the title bar include, whose binding lands in slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"layout_lib_title_bar"}, new int[]{11}, new int[]{R.layout.layout_lib_title_bar});
        // Views that have ids but no bound expressions still need a fixed slot, so R.id values map
        // to slots 10, 12 and 13 here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_item_head, 10);
        sViewsWithIds.put(R.id.icon1, 12);
        sViewsWithIds.put(R.id.icon2, 13);
    }

    /**
     * Views with bound values but no public field are kept privately so executeBindings can reach
     * them: the root, the container at slot 1, and the text views at slots 5 and 6.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;

    public ActivityCheckBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root's view tree and returns a 14-slot array whose indices match the
        // static tables and the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable slots, matching cases 0–5 in onFieldChange. Each
        // cast takes a fixed array index, for example bindings[7] becomes btnChecked and
        // bindings[11] the included title bar binding.
        super(bindingComponent, root, 6, (androidx.appcompat.widget.AppCompatButton) bindings[7], (androidx.appcompat.widget.AppCompatButton) bindings[4], (androidx.appcompat.widget.AppCompatButton) bindings[8], (androidx.appcompat.widget.AppCompatButton) bindings[3], (androidx.appcompat.widget.AppCompatButton) bindings[9], (androidx.appcompat.widget.AppCompatImageView) bindings[12], (androidx.appcompat.widget.AppCompatImageView) bindings[13], (android.view.View) bindings[10], (com.dorlalor.ai.databinding.LayoutLibTitleBarBinding) bindings[11], (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        // Once the views have been mapped, their tags are cleared so the layout's binding markers
        // do not remain as view tags.
        this.btnChecked.setTag(null);
        this.btnLoadBackup.setTag(null);
        this.btnReset.setTag(null);
        this.btnSaveBackup.setTag(null);
        this.btnSaved.setTag(null);
        // Registers the included binding as part of this one, so the title bar's changes and
        // pending work are tied to this binding.
        setContainedBinding(this.libTitleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.rvDevice.setTag(null);
        // Links root to this binding so it can later be looked up from the view.
        setRootTag(root);
        // The first pass must fill every view, so all bits are marked dirty before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing leaves only bit 8 set. Every mask tested in
                // executeBindings (0x1bb, 0x180, 0x181, 0x182, 0x188, 0x190, 0x1a0, 0x140, 0x100)
                // includes 0x100, so a full invalidation runs every branch.
                mDirtyFlags = 0x100L;
        }
        // The title bar keeps its own dirty state, so it has to be invalidated separately.
        libTitleBar.invalidateAll();
        requestRebind();
    }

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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (61 == variableId) {
            setTitleEntry((com.dorlalor.ai.entity.TitleBarEntry) variable);
        }
        else if (7 == variableId) {
            setCheckModel((com.dorlalor.ai.viewmodel.CheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks only bit 6, so the next pass changes nothing but the title bar (mask 0x140).
     */
    public void setTitleEntry(@Nullable com.dorlalor.ai.entity.TitleBarEntry TitleEntry) {
        this.mTitleEntry = TitleEntry;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    /**
     * Every model-derived mask includes 0x80, so swapping the model re-reads all of its fields and
     * re-registers every observable listener on the next pass.
     */
    public void setCheckModel(@Nullable com.dorlalor.ai.viewmodel.CheckViewModel CheckModel) {
        this.mCheckModel = CheckModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included title bar gets the same owner, so both bindings follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.libTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCheckModelCheckedBtn((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCheckModelConnectCount((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeLibTitleBar((com.dorlalor.ai.databinding.LayoutLibTitleBarBinding) object, fieldId);
            case 3 :
                return onChangeCheckModelLowCount((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeCheckModelItems((androidx.databinding.ObservableList<com.dorlalor.ai.entity.BeiXinEntry>) object, fieldId);
            case 5 :
                return onChangeCheckModelIsBackupField((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification, meaning the observable changed as a whole, sets the bit. Any
     * other property id returns false and causes no rebind. The five handlers below follow the
     * same rule for bits 0x2 through 0x20.
     */
    private boolean onChangeCheckModelCheckedBtn(androidx.databinding.ObservableField<java.lang.String> CheckModelCheckedBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckModelConnectCount(androidx.databinding.ObservableInt CheckModelConnectCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLibTitleBar(com.dorlalor.ai.databinding.LayoutLibTitleBarBinding LibTitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckModelLowCount(androidx.databinding.ObservableInt CheckModelLowCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckModelItems(androidx.databinding.ObservableList<com.dorlalor.ai.entity.BeiXinEntry> CheckModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckModelIsBackupField(androidx.databinding.ObservableBoolean CheckModelIsBackupField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a change that arrives while this pass
        // runs sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorlalor.ai.entity.TitleBarEntry titleEntry = mTitleEntry;
        java.lang.String checkModelCheckedBtnGet = null;
        com.dorlalor.ai.viewmodel.CheckViewModel checkModel = mCheckModel;
        int checkModelConnectCountGet = 0;
        androidx.databinding.ObservableField<java.lang.String> checkModelCheckedBtn = null;
        androidx.databinding.ObservableInt checkModelConnectCount = null;
        java.lang.String checkModelConnectCountGetInteger = null;
        java.lang.String checkModelConnectCountGetInteger1 = null;
        java.lang.String checkModelLowCountGetInteger1 = null;
        boolean checkModelIsBackupFieldGet = false;
        androidx.databinding.ObservableInt checkModelLowCount = null;
        int checkModelLowCountGet = 0;
        java.lang.String checkModelLowCountGetInteger = null;
        int checkModelItemsSize = 0;
        boolean checkModelItemsSizeInt0Boolean = false;
        androidx.databinding.ObservableBoolean checkModelIsBackupField = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand checkModelOnBindClick = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding checkModelItemBinding = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand checkModelLongResetClick = null;
        androidx.databinding.ObservableList<com.dorlalor.ai.entity.BeiXinEntry> checkModelItems = null;

        // 0x1bb covers bits 0, 1, 3, 4, 5, 7 and 8, meaning every value read from the model. When
        // only the title entry (0x40) changed, all of these reads are skipped.
        if ((dirtyFlags & 0x1bbL) != 0) {


            // The click commands depend only on which model is set, so only bit 7 or a full
            // refresh re-reads them.
            if ((dirtyFlags & 0x180L) != 0) {
                    if (checkModel != null) {
                        // read checkModel.onBindClick
                        checkModelOnBindClick = checkModel.getOnBindClick();
                        // read checkModel.longResetClick
                        checkModelLongResetClick = checkModel.getLongResetClick();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {


                    if (checkModel != null) {
                        // read checkModel.checkedBtn
                        checkModelCheckedBtn = checkModel.getCheckedBtn();
                    }
                    // updateRegistration swaps the listener in slot 0 to the current observable,
                    // so later changes come back through onFieldChange. With a null model it
                    // receives null and btnChecked is given null text.
                    updateRegistration(0, checkModelCheckedBtn);


                    if (checkModelCheckedBtn != null) {
                        // read checkModel.checkedBtn.get()
                        checkModelCheckedBtnGet = checkModelCheckedBtn.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {


                    if (checkModel != null) {
                        // read checkModel.connectCount
                        checkModelConnectCount = checkModel.getConnectCount();
                    }
                    updateRegistration(1, checkModelConnectCount);


                    // With no model or no observable, the count stays 0 and the text shows "0". A
                    // connectCount of 3 becomes "3".
                    if (checkModelConnectCount != null) {
                        // read checkModel.connectCount.get()
                        checkModelConnectCountGet = checkModelConnectCount.get();
                    }


                    // read String.valueOf(checkModel.connectCount.get())
                    checkModelConnectCountGetInteger = java.lang.String.valueOf(checkModelConnectCountGet);


                    // read String.valueOf(checkModel.connectCount.get()) + ""
                    checkModelConnectCountGetInteger1 = checkModelConnectCountGetInteger + "";
            }
            if ((dirtyFlags & 0x188L) != 0) {


                    if (checkModel != null) {
                        // read checkModel.lowCount
                        checkModelLowCount = checkModel.getLowCount();
                    }
                    // Slot 3 holds lowCount. As with connectCount, a missing observable leaves 0,
                    // so mboundView6 shows "0".
                    updateRegistration(3, checkModelLowCount);


                    if (checkModelLowCount != null) {
                        // read checkModel.lowCount.get()
                        checkModelLowCountGet = checkModelLowCount.get();
                    }


                    // read String.valueOf(checkModel.lowCount.get())
                    checkModelLowCountGetInteger = java.lang.String.valueOf(checkModelLowCountGet);


                    // read String.valueOf(checkModel.lowCount.get()) + ""
                    checkModelLowCountGetInteger1 = checkModelLowCountGetInteger + "";
            }
            if ((dirtyFlags & 0x190L) != 0) {


                    if (checkModel != null) {
                        // read checkModel.items
                        checkModelItems = checkModel.getItems();
                        // read checkModel.itemBinding
                        checkModelItemBinding = checkModel.getItemBinding();
                    }
                    // Registering the list means adding or removing entries raises a change that
                    // sets bit 0x10 and re-runs this block.
                    updateRegistration(4, checkModelItems);


                    if (checkModelItems != null) {
                        // read checkModel.items.size()
                        checkModelItemsSize = checkModelItems.size();
                    }


                    // read checkModel.items.size() > 0
                    checkModelItemsSizeInt0Boolean = checkModelItemsSize > 0;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {


                    if (checkModel != null) {
                        // read checkModel.isBackupField
                        checkModelIsBackupField = checkModel.isBackupField();
                    }
                    updateRegistration(5, checkModelIsBackupField);


                    // An absent isBackupField leaves false, so btnLoadBackup ends up disabled.
                    if (checkModelIsBackupField != null) {
                        // read checkModel.isBackupField.get()
                        checkModelIsBackupFieldGet = checkModelIsBackupField.get();
                    }
            }
        }
        // Second phase: each view is written only when a bit it depends on is set, using the same
        // masks as the reads above.
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnChecked, checkModelCheckedBtnGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // All five buttons share the one onBindClick command. A null model passes a null
            // command to every button.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickBindViewId(this.btnChecked, checkModelOnBindClick);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickBindViewId(this.btnLoadBackup, checkModelOnBindClick);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickBindViewId(this.btnReset, checkModelOnBindClick);
            // The reset button also gets the model's long-press command. The argument 2 is passed
            // through to ViewAdapter unchanged.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.btnReset, checkModelLongResetClick, 2);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickBindViewId(this.btnSaveBackup, checkModelOnBindClick);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickBindViewId(this.btnSaved, checkModelOnBindClick);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.btnLoadBackup.setEnabled(checkModelIsBackupFieldGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.btnSaveBackup.setEnabled(checkModelItemsSizeInt0Boolean);
            // The RecyclerView gets the model's item binding and list. The null adapter, item ids,
            // holder factory and differ config arguments leave those choices to the library.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvDevice, checkModelItemBinding, checkModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
        // Bit 6 is set by setTitleEntry, and bit 8 by a full refresh.
        if ((dirtyFlags & 0x140L) != 0) {
            this.libTitleBar.setTitleBarEntry(titleEntry);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, checkModelConnectCountGetInteger1);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, checkModelLowCountGetInteger1);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Runs only on a full refresh (bit 8), so the linear layout manager and horizontal
            // line decoration are set once rather than on every model change.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.rvDevice, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.rvDevice, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        // Runs after the title entry has been passed on above, so the included bar applies it in
        // this same pass.
        executeBindingsOn(libTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkModel.checkedBtn
        flag 1 (0x2L): checkModel.connectCount
        flag 2 (0x4L): libTitleBar
        flag 3 (0x8L): checkModel.lowCount
        flag 4 (0x10L): checkModel.items
        flag 5 (0x20L): checkModel.isBackupField
        flag 6 (0x40L): titleEntry
        flag 7 (0x80L): checkModel
        flag 8 (0x100L): null
    flag mapping end*/
}
