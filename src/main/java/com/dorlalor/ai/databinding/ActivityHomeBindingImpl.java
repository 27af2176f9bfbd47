/*
 * Binds the home layout to a HomeViewModel through one dirty-flag word. setHomeViewModel and the
 * two observable callbacks set bits under the lock, and executeBindings takes and clears them,
 * then reruns only the blocks whose masks they hit. It listens to the model's center text field
 * and project list, copies the text into the address view, feeds the list to the grid adapter and
 * hands one click command to five views.
 */
package com.dorlalor.ai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;
import com.dorlalor.ai.viewmodel.HomeViewModel;

/**
 * Binds the home screen to a HomeViewModel: the address text, the project grid and the click
 * command shared by the help entry and the four menu entries (the command tells them apart by the
 * clicked view's id).
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title bar and the icon frame carry no expressions; they are found by id.
        sViewsWithIds = new SparseIntArray();
        // Slots 8 and 9 are the two highest of the ten that mapBindings fills, and no expression
        // reads them.
        sViewsWithIds.put(R.id.stv_home_title_bar, 8);
        sViewsWithIds.put(R.id.act_home_fl_container, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 address text, 2 sRightImgId, 3 project grid, 4 to 7 the four menu
        // entries, 8 title bar, 9 icon frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 is homeViewModel.stvCenterText, 1 is homeViewModel.items.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            );
        // Only the views bound by expressions have their tags cleared here.
        this.homeTvDataManager.setTag(null);
        this.homeTvProjectManager.setTag(null);
        this.homeTvQueryManager.setTag(null);
        this.homeTvSettingManager.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.sRightImgId.setTag(null);
        // Stores this binding on the root view so it can be found from it again.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x8 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask, so it rebinds everything including the grid's layout
                // manager.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included layouts, so only this binding's own flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is homeViewModel, the id HomeActivity.initVariableId returns.
        if (21 == variableId) {
            setHomeViewModel((HomeViewModel) variable);
        }
        else {
            // Any other id reports false, meaning the layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeViewModel(@Nullable HomeViewModel HomeViewModel) {
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            // 0x4 is in masks 0xd, 0xe and 0xc. A new model therefore re-reads the text, the list
            // and the command, but keeps the grid's layout manager, which needs 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        // Schedules the pass rather than running it at once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the center text and 1 is the project list; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeViewModelStvCenterText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHomeViewModelItems((androidx.databinding.ObservableList<com.dorlalor.lib_db.entity.Project>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeViewModelStvCenterText(androidx.databinding.ObservableField<java.lang.String> HomeViewModelStvCenterText, int fieldId) {
        // Only field id 0 marks the text dirty; other ids leave the flags unchanged and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelItems(androidx.databinding.ObservableList<com.dorlalor.lib_db.entity.Project> HomeViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a change made during the pass set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewModel homeViewModel = mHomeViewModel;
        androidx.databinding.ObservableField<java.lang.String> homeViewModelStvCenterText = null;
        java.lang.String homeViewModelStvCenterTextGet = null;
        androidx.databinding.ObservableList<com.dorlalor.lib_db.entity.Project> homeViewModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.dorlalor.lib_db.entity.Project> homeViewModelBinding = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<android.view.View> homeViewModelMBindViewCommand = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers the text, the model or full invalidation.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (homeViewModel != null) {
                        // read homeViewModel.stvCenterText
                        homeViewModelStvCenterText = homeViewModel.getStvCenterText();
                    }
                    // Moves the listener to the model's current field, or drops it when the model
                    // is null, in which case the text stays null.
                    updateRegistration(0, homeViewModelStvCenterText);


                    // Example: after stvCenterText.set with a new address, the callback sets 0x1.
                    // 0x1 hits only 0xd, so just this read and the setText below run.
                    if (homeViewModelStvCenterText != null) {
                        // read homeViewModel.stvCenterText.get()
                        homeViewModelStvCenterTextGet = homeViewModelStvCenterText.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    // With a null model, the list and its item binding stay null.
                    if (homeViewModel != null) {
                        // read homeViewModel.items
                        homeViewModelItems = homeViewModel.getItems();
                        // read homeViewModel.binding
                        homeViewModelBinding = homeViewModel.getBinding();
                    }
                    // The list listener follows the current list the same way. Adding a project
                    // sets 0x2, which hits only 0xe and refreshes just the adapter.
                    updateRegistration(1, homeViewModelItems);
            }
            // The command depends only on the model object, not on an observable, so only 0x4 and
            // 0x8 re-read it.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (homeViewModel != null) {
                        // read homeViewModel.mBindViewCommand
                        homeViewModelMBindViewCommand = homeViewModel.getMBindViewCommand();
                    }
            }
        }
        // All five views share one command, and with no model each gets a null command.
        if ((dirtyFlags & 0xcL) != 0) {

            // The command receives the clicked view; clicks are not throttled.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.homeTvDataManager, homeViewModelMBindViewCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.homeTvProjectManager, homeViewModelMBindViewCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.homeTvQueryManager, homeViewModelMBindViewCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.homeTvSettingManager, homeViewModelMBindViewCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.sRightImgId, homeViewModelMBindViewCommand, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null text, from a null model or field, is passed on as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, homeViewModelStvCenterTextGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only full invalidation reaches here; the grid has four columns.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView3, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(4));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The adapter gets the item binding and list read above; the other arguments are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, homeViewModelBinding, homeViewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeViewModel.stvCenterText
        flag 1 (0x2L): homeViewModel.items
        flag 2 (0x4L): homeViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
