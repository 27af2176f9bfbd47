/*
 * Connects the settings screen layout to a SettingViewModel and a TitleBarEntry. It finds the
 * layout's views once, watches the view model's observable fields, and pushes their values into
 * text, visibility, click, spinner and list adapters. Setters and observable callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and refreshes just the views whose masks match. An included title bar binding is
 * kept in step by forwarding invalidation, lifecycle owner, pending-binding checks and execution
 * to it, and bit 0x1000 means a full refresh and appears in every view-update mask.
 */
package com.dorlalor.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;
import com.dorlalor.ai.entity.TitleBarEntry;
import com.dorlalor.ai.viewmodel.SettingViewModel;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    /**
     * Describes the single include: the title bar layout sits under root index 0 and is stored at
     * bindings index 9, so mapBindings builds a nested LayoutLibTitleBarBinding in that slot.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; mapBindings finds them by id and stores
     * them at indices 10 to 12 of the 13-slot array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_lib_title_bar"},
            new int[] {9},
            new int[] {R.layout.layout_lib_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.act_setting_cl_1, 10);
        sViewsWithIds.put(R.id.iv_qr, 11);
        sViewsWithIds.put(R.id.iv_run, 12);
    }
    /**
     * One bit per source. Bits 0x1 to 0x200 follow local field ids 0 to 9 (the view model's
     * observables and the title bar), 0x400 the title entry, 0x800 the view model and 0x1000 a
     * full refresh. It starts with every bit set until the constructor's invalidateAll replaces
     * it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView8;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The binding array has 13 slots: the root at 0, the expression-bound views at 1 to 8, the
        // included title bar at 9 and the id-only views at 10 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable local fields, matching the ids 0 to 9 handled in
        // onFieldChange; each array entry is cast to the view type of its constructor parameter.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[12]
            , (com.dorlalor.ai.databinding.LayoutLibTitleBarBinding) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.xuexiang.xui.widget.button.ButtonView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Makes the title bar a contained binding, so its rebind requests go through this binding
        // and it is executed from executeBindings rather than on its own.
        setContainedBinding(this.libTitleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout used to mark this view for lookup, leaving the view's tag
        // free; the same is done for every expression-bound view below.
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvDeviceId.setTag(null);
        this.tvDomainName.setTag(null);
        this.tvLinkPlatform.setTag(null);
        this.tvPlatform.setTag(null);
        this.tvUpdate.setTag(null);
        this.tvVersion.setTag(null);
        // Tags the root with this binding so looking up the binding of the root view returns this
        // instance.
        setRootTag(root);
        // Schedules the first full bind; nothing from the view model is shown until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: 0x1000 alone is enough because every
                // view-update mask in executeBindings includes it.
                mDirtyFlags = 0x1000L;
        }
        // The included title bar keeps its own flags, so it must be invalidated separately.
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
        // Pending work in the title bar counts too, since it is only executed through this
        // binding.
        if (libTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 61 and 53 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (61 == variableId) {
            setTitleEntry((TitleBarEntry) variable);
        }
        else if (53 == variableId) {
            setSettingViewModel((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleEntry(@Nullable TitleBarEntry TitleEntry) {
        this.mTitleEntry = TitleEntry;
        synchronized(this) {
            // Only bit 0x400 is set, so the next pass just hands the entry to the title bar and
            // leaves the view model views alone.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setSettingViewModel(@Nullable SettingViewModel SettingViewModel) {
        this.mSettingViewModel = SettingViewModel;
        synchronized(this) {
            // Bit 0x800 is in every view model mask, so a new view model, or null, makes the next
            // pass re-read and re-register all its observables; with null every value falls back
            // to null or false.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same owner so any lifecycle-aware bindings inside it follow this
        // screen.
        this.libTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps a change on one local field id, the first argument of updateRegistration,
        // to one dirty bit; id 3 is the included title bar and ids without a case return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingViewModelIsVisibleUrl((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSettingViewModelPlatformVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSettingViewModelSpinnerIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeLibTitleBar((com.dorlalor.ai.databinding.LayoutLibTitleBarBinding) object, fieldId);
            case 4 :
                return onChangeSettingViewModelBaseUrl((androidx.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeSettingViewModelIsNewVersion((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeSettingViewModelVersion((androidx.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeSettingViewModelSpinnerItems((androidx.databinding.ObservableArrayList<String>) object, fieldId);
            case 8 :
                return onChangeSettingViewModelItems((androidx.databinding.ObservableList<com.dorlalor.ai.bean.Rule>) object, fieldId);
            case 9 :
                return onChangeSettingViewModelDeviceId((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the whole-object notification an observable sends when its value is set; only
     * that sets bit 0x1 and returns true, which makes the framework request a rebind. The handlers
     * below follow the same pattern, each with its own bit.
     */
    private boolean onChangeSettingViewModelIsVisibleUrl(androidx.databinding.ObservableBoolean SettingViewModelIsVisibleUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingViewModelPlatformVisible(androidx.databinding.ObservableBoolean SettingViewModelPlatformVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingViewModelSpinnerIndex(androidx.databinding.ObservableInt SettingViewModelSpinnerIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The title bar's own views are refreshed by executeBindingsOn at the end of every pass, not
     * by a mask on this bit.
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
    private boolean onChangeSettingViewModelBaseUrl(androidx.databinding.ObservableField<String> SettingViewModelBaseUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingViewModelIsNewVersion(androidx.databinding.ObservableBoolean SettingViewModelIsNewVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingViewModelVersion(androidx.databinding.ObservableField<String> SettingViewModelVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingViewModelSpinnerItems(androidx.databinding.ObservableArrayList<String> SettingViewModelSpinnerItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingViewModelItems(androidx.databinding.ObservableList<com.dorlalor.ai.bean.Rule> SettingViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingViewModelDeviceId(androidx.databinding.ObservableField<String> SettingViewModelDeviceId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving while views are updated
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false; a null view model or null observable leaves it at
        // that default, which is what the matching view then receives.
        com.dorlalor.ai.entity.TitleBarEntry titleEntry = mTitleEntry;
        androidx.databinding.ObservableBoolean settingViewModelIsVisibleUrl = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSettingViewModelIsVisibleUrl = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSettingViewModelIsNewVersion = false;
        java.lang.String settingViewModelVersionGet = null;
        java.lang.String settingViewModelBaseUrlGet = null;
        java.lang.String settingViewModelDeviceIdGet = null;
        androidx.databinding.ObservableBoolean settingViewModelPlatformVisible = null;
        androidx.databinding.ObservableInt settingViewModelSpinnerIndex = null;
        com.dorlalor.ai.viewmodel.SettingViewModel settingViewModel = mSettingViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxSettingViewModelPlatformVisible = false;
        androidx.databinding.ObservableArrayList<String> settingViewModelSpinnerItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding settingViewModelBinding = null;
        androidx.databinding.ObservableList settingViewModelItems = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand settingViewModelOnViewClick = null;
        androidx.databinding.ObservableField<String> settingViewModelVersion = null;
        androidx.databinding.ObservableField<String> settingViewModelDeviceId = null;
        androidx.databinding.ObservableBoolean settingViewModelIsNewVersion = null;
        androidx.databinding.ObservableField<String> settingViewModelBaseUrl = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand settingViewModelSpinnerBinding = null;

        // 0x1bf7 is every bit except the title entry (0x400) and the title bar (0x8), so view
        // model values are read only when something view-model related is dirty.
        if ((dirtyFlags & 0x1bf7L) != 0) {


            // 0x1803 covers a full refresh, a new view model and changes to platformVisible or
            // isVisibleUrl; isVisibleUrl belongs here because it is read only under the
            // platformVisible result.
            if ((dirtyFlags & 0x1803L) != 0) {

                    if (settingViewModel != null) {
                        // read settingViewModel.platformVisible
                        settingViewModelPlatformVisible = settingViewModel.getPlatformVisible();
                    }
                    // Moves the listener for local field 1 to the current observable, so its later
                    // set calls reach onFieldChange.
                    updateRegistration(1, settingViewModelPlatformVisible);


                    if (settingViewModelPlatformVisible != null) {
                        // read settingViewModel.platformVisible.get()
                        androidxDatabindingViewDataBindingSafeUnboxSettingViewModelPlatformVisible = settingViewModelPlatformVisible.get();
                    }
                // Records the branch in the local copy only: 0x4000 when platformVisible is true
                // makes the pass read isVisibleUrl below, 0x2000 when false skips that read.
                if((dirtyFlags & 0x1803L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxSettingViewModelPlatformVisible) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            // Spinner data is re-read on a full refresh, a new view model, or a change to its
            // index (0x4) or item list (0x80).
            if ((dirtyFlags & 0x1884L) != 0) {

                    if (settingViewModel != null) {
                        // read settingViewModel.spinnerIndex
                        settingViewModelSpinnerIndex = settingViewModel.getSpinnerIndex();
                        // read settingViewModel.spinnerBinding
                        settingViewModelSpinnerBinding = settingViewModel.getSpinnerBinding();
                        // read settingViewModel.spinnerItems
                        settingViewModelSpinnerItems = settingViewModel.getSpinnerItems();
                    }
                    updateRegistration(2, settingViewModelSpinnerIndex);
                    updateRegistration(7, settingViewModelSpinnerItems);


                    if ((dirtyFlags & 0x1804L) != 0) {

                        if (settingViewModelSpinnerIndex != null) {
                            // read settingViewModel.spinnerIndex.get()
                            settingViewModelSpinnerIndex.get();
                        }
                    }
            }
            // Builds the domain text as the setting_domain_name string followed by baseUrl; when
            // the view model or the value is null, string concatenation puts the word null after
            // the prefix.
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (settingViewModel != null) {
                        // read settingViewModel.baseUrl
                        settingViewModelBaseUrl = settingViewModel.getBaseUrl();
                    }
                    updateRegistration(4, settingViewModelBaseUrl);


                    if (settingViewModelBaseUrl != null) {
                        // read settingViewModel.baseUrl.get()
                        settingViewModelBaseUrlGet = settingViewModelBaseUrl.get();
                    }


                    // read tvDomainName.getResources().getString(R.string.setting_domain_name) + settingViewModel.baseUrl.get()
                    settingViewModelBaseUrlGet = tvDomainName.getResources().getString(R.string.setting_domain_name) + settingViewModelBaseUrlGet;
            }
            // isNewVersion drives only the visibility of mboundView7.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (settingViewModel != null) {
                        // read settingViewModel.isNewVersion
                        settingViewModelIsNewVersion = settingViewModel.isNewVersion();
                    }
                    updateRegistration(5, settingViewModelIsNewVersion);


                    if (settingViewModelIsNewVersion != null) {
                        // read settingViewModel.isNewVersion.get()
                        androidxDatabindingViewDataBindingSafeUnboxSettingViewModelIsNewVersion = settingViewModelIsNewVersion.get();
                    }
            }
            // The item binding and the list are read together because the adapter needs both; only
            // the list is observed.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (settingViewModel != null) {
                        // read settingViewModel.binding
                        settingViewModelBinding = settingViewModel.getBinding();
                        // read settingViewModel.items
                        settingViewModelItems = settingViewModel.getItems();
                    }
                    updateRegistration(8, settingViewModelItems);
            }
            // The click command is not observable, so it is re-read only on a full refresh or a
            // new view model.
            if ((dirtyFlags & 0x1800L) != 0) {

                    if (settingViewModel != null) {
                        // read settingViewModel.onViewClick
                        settingViewModelOnViewClick = settingViewModel.getOnViewClick();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (settingViewModel != null) {
                        // read settingViewModel.version
                        settingViewModelVersion = settingViewModel.getVersion();
                    }
                    updateRegistration(6, settingViewModelVersion);


                    if (settingViewModelVersion != null) {
                        // read settingViewModel.version.get()
                        settingViewModelVersionGet = settingViewModelVersion.get();
                    }
            }
            // Same pattern as the domain text, with the device string as the prefix in front of
            // deviceId.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (settingViewModel != null) {
                        // read settingViewModel.deviceId
                        settingViewModelDeviceId = settingViewModel.getDeviceId();
                    }
                    updateRegistration(9, settingViewModelDeviceId);


                    if (settingViewModelDeviceId != null) {
                        // read settingViewModel.deviceId.get()
                        settingViewModelDeviceIdGet = settingViewModelDeviceId.get();
                    }


                    // read tvDeviceId.getResources().getString(R.string.device) + settingViewModel.deviceId.get()
                    settingViewModelDeviceIdGet = tvDeviceId.getResources().getString(R.string.device) + settingViewModelDeviceIdGet;
            }
        }
        // Reached only when platformVisible was true in this pass, so isVisibleUrl is read and
        // registered only on such passes.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (settingViewModel != null) {
                    // read settingViewModel.isVisibleUrl
                    settingViewModelIsVisibleUrl = settingViewModel.isVisibleUrl();
                }
                updateRegistration(0, settingViewModelIsVisibleUrl);


                if (settingViewModelIsVisibleUrl != null) {
                    // read settingViewModel.isVisibleUrl.get()
                    androidxDatabindingViewDataBindingSafeUnboxSettingViewModelIsVisibleUrl = settingViewModelIsVisibleUrl.get();
                }
        }

        // Domain visibility is platformVisible AND isVisibleUrl: true and false gives false, and a
        // false platformVisible hides the domain whatever isVisibleUrl holds.
        if ((dirtyFlags & 0x1803L) != 0) {

                // read androidxDatabindingViewDataBindingSafeUnboxSettingViewModelPlatformVisible ? androidxDatabindingViewDataBindingSafeUnboxSettingViewModelIsVisibleUrl : false
                androidxDatabindingViewDataBindingSafeUnboxSettingViewModelIsVisibleUrl = ((androidxDatabindingViewDataBindingSafeUnboxSettingViewModelPlatformVisible) ? (androidxDatabindingViewDataBindingSafeUnboxSettingViewModelIsVisibleUrl) : (false));
        }
        // 0x1400 is a full refresh or a new title entry; the title bar applies the entry when
        // executeBindingsOn runs at the end.
        if ((dirtyFlags & 0x1400L) != 0) {

            this.libTitleBar.setTitleBarEntry(titleEntry);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.mboundView7, androidxDatabindingViewDataBindingSafeUnboxSettingViewModelIsNewVersion);
        }
        // The linear layout manager is set only on a full refresh, not when the view model or the
        // list changes.
        if ((dirtyFlags & 0x1000L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView8, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        // Rebinds the list adapter with the current item binding and list; the trailing nulls
        // leave the optional adapter, item ids, view holder factory and diff config unset.
        if ((dirtyFlags & 0x1900L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView8, settingViewModelBinding, settingViewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceId, settingViewModelDeviceIdGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDomainName, settingViewModelBaseUrlGet);
        }
        if ((dirtyFlags & 0x1803L) != 0) {

            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.tvDomainName, androidxDatabindingViewDataBindingSafeUnboxSettingViewModelIsVisibleUrl);
        }
        // Clicks on the domain text and on the update button both go to the same onViewClick
        // command.
        if ((dirtyFlags & 0x1800L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickBindViewId(this.tvDomainName, settingViewModelOnViewClick);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickBindViewId(this.tvUpdate, settingViewModelOnViewClick);
        }
        // 0x1802 lacks 0x1, so a change of isVisibleUrl alone leaves the platform views as they
        // are.
        if ((dirtyFlags & 0x1802L) != 0) {

            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.tvLinkPlatform, androidxDatabindingViewDataBindingSafeUnboxSettingViewModelPlatformVisible);
            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.tvPlatform, androidxDatabindingViewDataBindingSafeUnboxSettingViewModelPlatformVisible);
        }
        // The spinner gets the item list, the selection command and the index observable itself
        // rather than its current value.
        if ((dirtyFlags & 0x1884L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.spinner.ViewAdapter.onItemSelectedCommand(this.tvLinkPlatform, 2, settingViewModelSpinnerItems, settingViewModelSpinnerBinding, settingViewModelSpinnerIndex, false, (me.goldze.mvvmhabit.binding.command.BindingCommand)null);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, settingViewModelVersionGet);
        }
        // Runs the title bar's pending bindings last, so the entry set above shows in the same
        // pass.
        executeBindingsOn(libTitleBar);
    }
}
