/*
 * Binds a view model and a title-bar entry to a screen built from twenty-four view slots,
 * including a nested title-bar binding, and pushes observable values into text views, a progress
 * bar and two recycler lists. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears that bit set, reads the view-model
 * fields whose bits are set, re-registers listeners on them, and writes the results to the views.
 * Each observable the view model exposes owns one bit, equal to 1 shifted by its local field id.
 * The view-model setter, the title-entry setter and a full invalidate each own one higher bit.
 */
package com.dorlalor.ai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;
import com.dorlalor.ai.util.CommonUtils;

/**
 * Fills the abstract binding's public fields and keeps private references to the bound views that
 * have no id.
 */
public class ActivityDatamanageBindingImpl extends ActivityDatamanageBinding  {

    /**
     * Maps the included title-bar layout into slot 20 of the twenty-four-slot array that
     * mapBindings fills, nested under the root at slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 24 matches the array length passed to mapBindings: slots 0 to 19 are bound
        // views, 20 is the include, and 21 to 23 are id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"layout_lib_title_bar"},
            new int[] {20},
            new int[] {R.layout.layout_lib_title_bar});
        // Views found by resource id rather than binding tag, placed in slots 21, 22 and 23. None
        // of them is written to in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.act_data_tv_school_count, 21);
        sViewsWithIds.put(R.id.tv_upload, 22);
        sViewsWithIds.put(R.id.temp1, 23);
    }
    /**
     * Each mboundViewN field below holds slot N of the bindings array and is never reassigned
     * after construction.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final com.xuexiang.xui.widget.progress.materialprogressbar.MaterialProgressBar mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView18;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the root view tree once and returns the array that the private constructor
     * reads by slot index.
     */
    public ActivityDatamanageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityDatamanageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 14 is the number of local observable registrations, ids 0 to 13, used by
        // updateRegistration and onFieldChange. The four casts read slots 21, 20, 23 and 22 in the
        // order the superclass constructor takes them.
        super(bindingComponent, root, 14
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (com.dorlalor.ai.databinding.LayoutLibTitleBarBinding) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            );
        // Ties the nested title-bar binding to this one so it is rebound along with this binding.
        setContainedBinding(this.libTitleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag was only needed by mapBindings to find the view, so it is cleared once the
        // reference is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.xuexiang.xui.widget.progress.materialprogressbar.MaterialProgressBar) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (androidx.recyclerview.widget.RecyclerView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (androidx.recyclerview.widget.RecyclerView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Marks the root as owned by this binding so a later bind on the same root can find it.
        setRootTag(root);
        // Ensures the first executeBindings runs every block, including the one-time setup guarded
        // by 0x10000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setDatamanageViewModel((com.dorlalor.ai.viewmodel.DataManageViewModel) variable);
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
     * Setting bit 0x4000 reruns every view-model block, because each block mask includes 0x4000.
     * For example, mask 0x14001 for the menu list is 0x10000, 0x4000 and 0x1 combined.
     * notifyPropertyChanged uses the same id that setVariable matches.
     */
    public void setDatamanageViewModel(@Nullable com.dorlalor.ai.viewmodel.DataManageViewModel DatamanageViewModel) {
        this.mDatamanageViewModel = DatamanageViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 appears only in the mask 0x18000, so a new title entry only rebinds the title bar
     * and leaves the view-model views alone.
     */
    public void setTitleEntry(@Nullable com.dorlalor.ai.entity.TitleBarEntry TitleEntry) {
        this.mTitleEntry = TitleEntry;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        libTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDatamanageViewModelMeuItems((androidx.databinding.ObservableList<com.dorlalor.ai.entity.DataMenu>) object, fieldId);
            case 1 :
                return onChangeDatamanageViewModelProjectItems((androidx.databinding.ObservableList<com.dorlalor.ai.entity.ProjectMenu>) object, fieldId);
            case 2 :
                return onChangeDatamanageViewModelVideoMemory((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLibTitleBar((com.dorlalor.ai.databinding.LayoutLibTitleBarBinding) object, fieldId);
            case 4 :
                return onChangeDatamanageViewModelTempCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDatamanageViewModelAvatarCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDatamanageViewModelSyncCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDatamanageViewModelLeftProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeDatamanageViewModelStuCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeDatamanageViewModelVideoCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeDatamanageViewModelSchoolCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeDatamanageViewModelMVerifyFaceCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeDatamanageViewModelVideoPath((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeDatamanageViewModelScoreCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the list dirty and returns true. Any other fieldId is ignored and
     * returns false, so no rebind is requested. The handlers below follow the same rule with their
     * own bit.
     */
    private boolean onChangeDatamanageViewModelMeuItems(androidx.databinding.ObservableList<com.dorlalor.ai.entity.DataMenu> DatamanageViewModelMeuItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDatamanageViewModelProjectItems(androidx.databinding.ObservableList<com.dorlalor.ai.entity.ProjectMenu> DatamanageViewModelProjectItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDatamanageViewModelVideoMemory(androidx.databinding.ObservableField<java.lang.String> DatamanageViewModelVideoMemory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8 for the nested title bar. No mask in executeBindings selects on 0x8, and
     * 0x17ff7 leaves it out, so this bit alone triggers no local view update.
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
    private boolean onChangeDatamanageViewModelTempCount(androidx.databinding.ObservableField<java.lang.String> DatamanageViewModelTempCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDatamanageViewModelAvatarCount(androidx.databinding.ObservableField<java.lang.String> DatamanageViewModelAvatarCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDatamanageViewModelSyncCount(androidx.databinding.ObservableField<java.lang.String> DatamanageViewModelSyncCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDatamanageViewModelLeftProgress(androidx.databinding.ObservableField<java.lang.Integer> DatamanageViewModelLeftProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDatamanageViewModelStuCount(androidx.databinding.ObservableField<java.lang.String> DatamanageViewModelStuCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDatamanageViewModelVideoCount(androidx.databinding.ObservableField<java.lang.String> DatamanageViewModelVideoCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDatamanageViewModelSchoolCount(androidx.databinding.ObservableField<java.lang.String> DatamanageViewModelSchoolCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDatamanageViewModelMVerifyFaceCount(androidx.databinding.ObservableField<java.lang.String> DatamanageViewModelMVerifyFaceCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDatamanageViewModelVideoPath(androidx.databinding.ObservableField<java.lang.String> DatamanageViewModelVideoPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDatamanageViewModelScoreCount(androidx.databinding.ObservableField<java.lang.String> DatamanageViewModelScoreCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String DatamanageViewModelStuCountGet = null;
        androidx.databinding.ObservableList<com.dorlalor.ai.entity.DataMenu> DatamanageViewModelMeuItems = null;
        java.lang.String DatamanageViewModelVideoMemoryGet = null;
        int DatamanageViewModelLeftProgressGet1 = 0;
        java.lang.String DatamanageViewModelScoreCountGet = null;
        java.lang.Integer DatamanageViewModelLeftProgressGet = null;
        java.lang.String DatamanageViewModelVideoCountGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding MenuBinding = null;
        java.lang.String DatamanageViewModelVideoPathGet = null;
        java.lang.String DatamanageViewModelTempCountGet = null;
        com.dorlalor.ai.viewmodel.DataManageViewModel DatamanageViewModel = mDatamanageViewModel;
        java.lang.String DatamanageViewModelAvatarCountGet = null;
        androidx.databinding.ObservableList<com.dorlalor.ai.entity.ProjectMenu> DatamanageViewModelProjectItems = null;
        java.lang.String DatamanageViewModelSyncCountGet = null;
        java.lang.String DatamanageViewModelSchoolCountGet = null;
        java.lang.String DatamanageViewModelMVerifyFaceCountGet = null;
        androidx.databinding.ObservableField<java.lang.String> DatamanageViewModelVideoMemory = null;
        java.lang.String stringValueOfDatamanageViewModelLeftProgressGetResourcesGetStringPer = null;
        androidx.databinding.ObservableField<java.lang.String> DatamanageViewModelStuCount = null;
        com.dorlalor.ai.entity.TitleBarEntry titleEntry = mTitleEntry;
        androidx.databinding.ObservableField<java.lang.String> DatamanageViewModelTempCount = null;
        androidx.databinding.ObservableField<java.lang.String> DatamanageViewModelVideoCount = null;
        androidx.databinding.ObservableField<java.lang.String> DatamanageViewModelAvatarCount = null;
        androidx.databinding.ObservableField<java.lang.String> DatamanageViewModelSyncCount = null;
        androidx.databinding.ObservableField<java.lang.String> DatamanageViewModelSchoolCount = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding ProBinding = null;
        androidx.databinding.ObservableField<java.lang.String> DatamanageViewModelMVerifyFaceCount = null;
        androidx.databinding.ObservableField<java.lang.Integer> DatamanageViewModelLeftProgress = null;
        androidx.databinding.ObservableField<java.lang.String> DatamanageViewModelVideoPath = null;
        androidx.databinding.ObservableField<java.lang.String> DatamanageViewModelScoreCount = null;

        // 0x17ff7 is the union of all view-model block masks: 0x10000, 0x4000 and bits 0x1 to
        // 0x2000 except 0x8. A pure title-entry change of 0x8000 therefore skips all view-model
        // reads.
        if ((dirtyFlags & 0x17ff7L) != 0) {


            if ((dirtyFlags & 0x14001L) != 0) {

                    // With a null view model both locals stay null. updateRegistration then drops
                    // any previous listener, and the adapter is later set with a null list and
                    // item binding.
                    if (DatamanageViewModel != null) {
                        // read DatamanageViewModel.meuItems
                        DatamanageViewModelMeuItems = DatamanageViewModel.getMeuItems();
                        // read DatamanageViewModel.menuBinding
                        MenuBinding = DatamanageViewModel.getMenuBinding();
                    }
                    // Moves the listener for local id 0 onto the current list. If the view model
                    // swapped in a new list, changes to the old one stop marking this binding
                    // dirty.
                    updateRegistration(0, DatamanageViewModelMeuItems);
            }
            if ((dirtyFlags & 0x14002L) != 0) {

                    if (DatamanageViewModel != null) {
                        // read DatamanageViewModel.projectItems
                        DatamanageViewModelProjectItems = DatamanageViewModel.getProjectItems();
                        // read DatamanageViewModel.proBinding
                        ProBinding = DatamanageViewModel.getProBinding();
                    }
                    updateRegistration(1, DatamanageViewModelProjectItems);
            }
            // Each scalar block reads the observable field, registers it under its local id, then
            // reads its current value. A null field leaves the string null, and the text view is
            // later set with null.
            if ((dirtyFlags & 0x14004L) != 0) {

                    if (DatamanageViewModel != null) {
                        // read DatamanageViewModel.videoMemory
                        DatamanageViewModelVideoMemory = DatamanageViewModel.videoMemory;
                    }
                    updateRegistration(2, DatamanageViewModelVideoMemory);


                    if (DatamanageViewModelVideoMemory != null) {
                        // read DatamanageViewModel.videoMemory.get()
                        DatamanageViewModelVideoMemoryGet = DatamanageViewModelVideoMemory.get();
                    }
            }
            if ((dirtyFlags & 0x14010L) != 0) {

                    if (DatamanageViewModel != null) {
                        // read DatamanageViewModel.tempCount
                        DatamanageViewModelTempCount = DatamanageViewModel.tempCount;
                    }
                    updateRegistration(4, DatamanageViewModelTempCount);


                    if (DatamanageViewModelTempCount != null) {
                        // read DatamanageViewModel.tempCount.get()
                        DatamanageViewModelTempCountGet = DatamanageViewModelTempCount.get();
                    }
            }
            if ((dirtyFlags & 0x14020L) != 0) {

                    if (DatamanageViewModel != null) {
                        // read DatamanageViewModel.avatarCount
                        DatamanageViewModelAvatarCount = DatamanageViewModel.avatarCount;
                    }
                    updateRegistration(5, DatamanageViewModelAvatarCount);


                    if (DatamanageViewModelAvatarCount != null) {
                        // read DatamanageViewModel.avatarCount.get()
                        DatamanageViewModelAvatarCountGet = DatamanageViewModelAvatarCount.get();
                    }
            }
            if ((dirtyFlags & 0x14040L) != 0) {

                    if (DatamanageViewModel != null) {
                        // read DatamanageViewModel.syncCount
                        DatamanageViewModelSyncCount = DatamanageViewModel.syncCount;
                    }
                    updateRegistration(6, DatamanageViewModelSyncCount);


                    if (DatamanageViewModelSyncCount != null) {
                        // read DatamanageViewModel.syncCount.get()
                        DatamanageViewModelSyncCountGet = DatamanageViewModelSyncCount.get();
                    }
            }
            // Progress feeds two views, so it computes both a numeric value for the bar and a
            // string for the label in one pass.
            if ((dirtyFlags & 0x14080L) != 0) {

                    if (DatamanageViewModel != null) {
                        // read DatamanageViewModel.leftProgress
                        DatamanageViewModelLeftProgress = DatamanageViewModel.leftProgress;
                    }
                    updateRegistration(7, DatamanageViewModelLeftProgress);


                    if (DatamanageViewModelLeftProgress != null) {
                        // read DatamanageViewModel.leftProgress.get()
                        DatamanageViewModelLeftProgressGet = DatamanageViewModelLeftProgress.get();
                    }


                    // read (DatamanageViewModel.leftProgress.get()) + (@string/per)
                    stringValueOfDatamanageViewModelLeftProgressGetResourcesGetStringPer = DatamanageViewModelLeftProgressGet + (mboundView17.getResources().getString(R.string.per));
                    // read (DatamanageViewModel.leftProgress.get()) == (null) ? (0) : (DatamanageViewModel.leftProgress.get())
                    DatamanageViewModelLeftProgressGet1 = androidx.databinding.ViewDataBinding.safeUnbox(DatamanageViewModelLeftProgressGet);
            }
            if ((dirtyFlags & 0x14100L) != 0) {

                    if (DatamanageViewModel != null) {
                        // read DatamanageViewModel.stuCount
                        DatamanageViewModelStuCount = DatamanageViewModel.stuCount;
                    }
                    updateRegistration(8, DatamanageViewModelStuCount);


                    if (DatamanageViewModelStuCount != null) {
                        // read DatamanageViewModel.stuCount.get()
                        DatamanageViewModelStuCountGet = DatamanageViewModelStuCount.get();
                    }
            }
            if ((dirtyFlags & 0x14200L) != 0) {

                    if (DatamanageViewModel != null) {
                        // read DatamanageViewModel.videoCount
                        DatamanageViewModelVideoCount = DatamanageViewModel.videoCount;
                    }
                    updateRegistration(9, DatamanageViewModelVideoCount);


                    if (DatamanageViewModelVideoCount != null) {
                        // read DatamanageViewModel.videoCount.get()
                        DatamanageViewModelVideoCountGet = DatamanageViewModelVideoCount.get();
                    }
            }
            if ((dirtyFlags & 0x14400L) != 0) {

                    if (DatamanageViewModel != null) {
                        // read DatamanageViewModel.schoolCount
                        DatamanageViewModelSchoolCount = DatamanageViewModel.schoolCount;
                    }
                    updateRegistration(10, DatamanageViewModelSchoolCount);


                    if (DatamanageViewModelSchoolCount != null) {
                        // read DatamanageViewModel.schoolCount.get()
                        DatamanageViewModelSchoolCountGet = DatamanageViewModelSchoolCount.get();
                    }
            }
            if ((dirtyFlags & 0x14800L) != 0) {

                    if (DatamanageViewModel != null) {
                        // read DatamanageViewModel.mVerifyFaceCount
                        DatamanageViewModelMVerifyFaceCount = DatamanageViewModel.mVerifyFaceCount;
                    }
                    updateRegistration(11, DatamanageViewModelMVerifyFaceCount);


                    if (DatamanageViewModelMVerifyFaceCount != null) {
                        // read DatamanageViewModel.mVerifyFaceCount.get()
                        DatamanageViewModelMVerifyFaceCountGet = DatamanageViewModelMVerifyFaceCount.get();
                    }
            }
            // 0x15000 is 0x10000, 0x4000 and 0x1000, where 0x1000 is the videoPath bit, local id
            // 12.
            if ((dirtyFlags & 0x15000L) != 0) {

                    if (DatamanageViewModel != null) {
                        // read DatamanageViewModel.videoPath
                        DatamanageViewModelVideoPath = DatamanageViewModel.videoPath;
                    }
                    updateRegistration(12, DatamanageViewModelVideoPath);


                    if (DatamanageViewModelVideoPath != null) {
                        // read DatamanageViewModel.videoPath.get()
                        DatamanageViewModelVideoPathGet = DatamanageViewModelVideoPath.get();
                    }
            }
            if ((dirtyFlags & 0x16000L) != 0) {

                    if (DatamanageViewModel != null) {
                        // read DatamanageViewModel.scoreCount
                        DatamanageViewModelScoreCount = DatamanageViewModel.scoreCount;
                    }
                    updateRegistration(13, DatamanageViewModelScoreCount);


                    if (DatamanageViewModelScoreCount != null) {
                        // read DatamanageViewModel.scoreCount.get()
                        DatamanageViewModelScoreCountGet = DatamanageViewModelScoreCount.get();
                    }
            }
        }
        // Runs on a full invalidate or a new title entry. A null entry is passed through
        // unchanged.
        if ((dirtyFlags & 0x18000L) != 0) {

            this.libTitleBar.setTitleBarEntry(titleEntry);
        }
        // Each write block below reuses the mask of the read block that produced its value, so a
        // view is only written when its value was freshly read in this pass.
        if ((dirtyFlags & 0x14400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, DatamanageViewModelSchoolCountGet);
        }
        // Runs only on a full invalidate, because none of these calls reads the view model. Six
        // views take their visibility from CommonUtils.isSelfFaceFunc, called once per view. The
        // menu list gets a three-column grid and the project list a linear layout manager.
        if ((dirtyFlags & 0x10000L) != 0) {

            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.mboundView10, CommonUtils.isSelfFaceFunc());
            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.mboundView11, CommonUtils.isSelfFaceFunc());
            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.mboundView12, CommonUtils.isSelfFaceFunc());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView18, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(3));
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView19, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.mboundView7, CommonUtils.isSelfFaceFunc());
            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.mboundView8, CommonUtils.isSelfFaceFunc());
            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.mboundView9, CommonUtils.isSelfFaceFunc());
        }
        if ((dirtyFlags & 0x14200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, DatamanageViewModelVideoCountGet);
        }
        if ((dirtyFlags & 0x14004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, DatamanageViewModelVideoMemoryGet);
        }
        if ((dirtyFlags & 0x15000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, DatamanageViewModelVideoPathGet);
        }
        if ((dirtyFlags & 0x14080L) != 0) {

            this.mboundView16.setProgress(DatamanageViewModelLeftProgressGet1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, stringValueOfDatamanageViewModelLeftProgressGetResourcesGetStringPer);
        }
        if ((dirtyFlags & 0x14001L) != 0) {

            // The four trailing nulls leave adapter, item ids, view-holder factory and differ
            // config to the library's defaults. Only the item binding and list come from the view
            // model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView18, MenuBinding, DatamanageViewModelMeuItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0x14002L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView19, ProBinding, DatamanageViewModelProjectItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0x14100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, DatamanageViewModelStuCountGet);
        }
        if ((dirtyFlags & 0x14040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, DatamanageViewModelSyncCountGet);
        }
        if ((dirtyFlags & 0x14010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, DatamanageViewModelTempCountGet);
        }
        if ((dirtyFlags & 0x16000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, DatamanageViewModelScoreCountGet);
        }
        if ((dirtyFlags & 0x14020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, DatamanageViewModelAvatarCountGet);
        }
        if ((dirtyFlags & 0x14800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, DatamanageViewModelMVerifyFaceCountGet);
        }
        // Runs the nested title bar's pending bindings after this binding's own views, including
        // after setTitleBarEntry above.
        executeBindingsOn(libTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
