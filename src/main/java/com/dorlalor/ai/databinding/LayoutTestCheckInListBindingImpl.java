/*
 * Binds a TestFrgViewModel to the check-in list layout through Android Data Binding. It keeps a
 * clear-list button, a RecyclerView and a TextView whose visibility follows isShowScore in step
 * with the model. Setting the model, or a change in one of its four observed values, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the lock and refreshes only the views whose inputs changed. Each observable read is registered
 * with updateRegistration under a local field id, and onFieldChange maps that id back to its bit,
 * so ids 0 to 3 must stay paired the same way in both places.
 */
package com.dorlalor.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlalor.ai.R;

public class LayoutTestCheckInListBindingImpl extends LayoutTestCheckInListBinding {

    /**
     * There are no included layouts, so mapBindings resolves every view from this layout alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression get fixed slots here, so layout_ll_title
        // lands in bindings[4], after the tagged views in slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_ll_title, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public LayoutTestCheckInListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five view slots are collected from the inflated tree, one more than the highest index
        // the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutTestCheckInListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed fields, which are local ids 0 to 3 shared by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (com.xuexiang.xui.widget.button.ButtonView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.layoutBtnClearList.setTag(null);
        this.layoutRvCheckIn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings also sets the RecyclerView's layout
        // and line managers, which depend on flag 0x20 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: every branch mask in executeBindings contains
                // 0x20, so this single bit refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the all-ones value the field starts with, means a
            // rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 17, the same id passed to notifyPropertyChanged in setFrgModel, is
        // accepted; any other id returns false, so the caller can tell it was not handled.
        if (17 == variableId) {
            setFrgModel((com.dorlalor.ai.viewmodel.TestFrgViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFrgModel(@Nullable com.dorlalor.ai.viewmodel.TestFrgViewModel FrgModel) {
        this.mFrgModel = FrgModel;
        synchronized(this) {
            // Bit 0x10 does not reach the branch that checks 0x20 alone, so replacing the model
            // leaves the layout and line managers as they are.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners on this binding about the new variable, then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was given to updateRegistration for the observable that
        // fired: 0 input flag, 1 face flag, 2 refresh flag, 3 items list; unknown ids return false
        // and trigger no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFrgModelIsShowCheckInInput((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFrgModelIsShowCheckInFace((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeFrgModelIsRefreshRv((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeFrgModelItems((androidx.databinding.ObservableList<com.dorlalor.ai.bean.TestItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrgModelIsShowCheckInInput(androidx.databinding.ObservableBoolean FrgModelIsShowCheckInInput, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableBoolean reports on set; only then is
        // the bit set and true returned so a rebind follows, while other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrgModelIsShowCheckInFace(androidx.databinding.ObservableBoolean FrgModelIsShowCheckInFace, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrgModelIsRefreshRv(androidx.databinding.ObservableBoolean FrgModelIsRefreshRv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the list arrives here under local id 3, marks bit 0x8 and re-runs the adapter
     * binding.
     */
    private boolean onChangeFrgModelItems(androidx.databinding.ObservableList<com.dorlalor.ai.bean.TestItem> FrgModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the same lock the setters use, so a change arriving
        // during the rebind sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean frgModelIsShowCheckInInputGet = false;
        boolean frgModelIsRefreshRv = false;
        androidx.databinding.ObservableBoolean frgModelIsShowCheckInInput = null;
        com.dorlalor.ai.viewmodel.TestFrgViewModel frgModel = mFrgModel;
        boolean frgModelIsShowCheckInFaceGet = false;
        androidx.databinding.ObservableBoolean frgModelIsShowCheckInFace = null;
        boolean frgModelIsShowBtn = false;
        androidx.databinding.ObservableBoolean frgModelIsRefreshRv1 = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding frgModelItemBinding = null;
        androidx.databinding.ObservableList<com.dorlalor.ai.bean.TestItem> frgModelItems = null;
        boolean frgModelIsShowScore = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> frgModelBtnClickBinding = null;

        // 0x3f covers bits 0x1 to 0x20; the derived bits 0x40 and 0x80 are only added inside this
        // block.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x33 combines the input flag, the face flag, the model and invalidateAll, which are
            // all inputs of the button visibility, so the input flag is re-read whenever any of
            // them changes.
            if ((dirtyFlags & 0x33L) != 0) {

                    if (frgModel != null) {
                        // read frgModel.isShowCheckInInput
                        frgModelIsShowCheckInInput = frgModel.isShowCheckInInput();
                    }
                    // Registering, even with null, keeps local id 0 attached to whichever
                    // ObservableBoolean the current model returns; with a null model the value
                    // read stays false.
                    updateRegistration(0, frgModelIsShowCheckInInput);


                    if (frgModelIsShowCheckInInput != null) {
                        // read frgModel.isShowCheckInInput.get()
                        frgModelIsShowCheckInInputGet = frgModelIsShowCheckInInput.get();
                    }
                // Records in advance which branch of the ternary below will be taken, so the face
                // flag is read only when its value matters.
                if((dirtyFlags & 0x33L) != 0) {
                    if(frgModelIsShowCheckInInputGet) {
                            // The derived bits are set on the local copy only, never on
                            // mDirtyFlags, so they do not outlive this pass.
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // 0x38 combines the items bit, the model bit and invalidateAll, so the list and its
            // itemBinding refresh when the list changed or the model was replaced.
            if ((dirtyFlags & 0x38L) != 0) {



                    if (frgModel != null) {
                        // read frgModel.itemBinding
                        frgModelItemBinding = frgModel.getItemBinding();
                        // read frgModel.items
                        frgModelItems = frgModel.getItems();
                    }
                    updateRegistration(3, frgModelItems);
            }
            // btnClickBinding and isShowScore are plain reads with no registration, so they
            // refresh only on a new model or invalidateAll (0x30), not on later changes inside the
            // model.
            if ((dirtyFlags & 0x30L) != 0) {



                    if (frgModel != null) {
                        // read frgModel.btnClickBinding
                        frgModelBtnClickBinding = frgModel.btnClickBinding;
                        // read frgModel.isShowScore
                        frgModelIsShowScore = frgModel.isShowScore();
                    }
            }
            // 0x34 adds the refresh flag's own bit to the model and invalidate bits.
            if ((dirtyFlags & 0x34L) != 0) {



                    if (frgModel != null) {
                        // read frgModel.isRefreshRv
                        frgModelIsRefreshRv1 = frgModel.isRefreshRv();
                    }
                    updateRegistration(2, frgModelIsRefreshRv1);


                    if (frgModelIsRefreshRv1 != null) {
                        // read frgModel.isRefreshRv.get()
                        frgModelIsRefreshRv = frgModelIsRefreshRv1.get();
                    }
            }
        }
        // Reached only when the input flag was false: for example, input false sets 0x40, and then
        // the face flag is read and registered under id 1.
        if ((dirtyFlags & 0x40L) != 0) {

                if (frgModel != null) {
                    // read frgModel.isShowCheckInFace
                    frgModelIsShowCheckInFace = frgModel.isShowCheckInFace();
                }
                updateRegistration(1, frgModelIsShowCheckInFace);


                if (frgModelIsShowCheckInFace != null) {
                    // read frgModel.isShowCheckInFace.get()
                    frgModelIsShowCheckInFaceGet = frgModelIsShowCheckInFace.get();
                }
        }
        // Example: input true sets 0x80, skips the face read and shows the button; input false
        // with face true shows it; input false with face false hides it.
        if ((dirtyFlags & 0x33L) != 0) {

                // read frgModel.isShowCheckInInput.get() ? true : frgModel.isShowCheckInFace.get()
                frgModelIsShowBtn = ((frgModelIsShowCheckInInputGet) ? (true) : (frgModelIsShowCheckInFaceGet));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The clear button's click is bound to the model's command, and the TextView's
            // visibility follows isShowScore.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickBindViewId(this.layoutBtnClearList, frgModelBtnClickBinding);
            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.mboundView1, frgModelIsShowScore);
        }
        if((dirtyFlags & 0x33L) != 0) {

            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.layoutBtnClearList, frgModelIsShowBtn);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The adapter receives the ObservableBoolean object itself rather than the boolean
            // read above.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.refreshRecyclerView(this.layoutRvCheckIn,frgModelIsRefreshRv1);
        }
        // Runs only after invalidateAll, including the first bind from the constructor, and sets a
        // linear layout manager and the line manager from LineManagers.horizontal().
        if ((dirtyFlags & 0x20L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.layoutRvCheckIn, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.layoutRvCheckIn, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The null arguments leave the adapter, item ids, view-holder factory and diff config
            // to the library defaults; with a null model, null itemBinding and items are passed.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.layoutRvCheckIn, frgModelItemBinding, frgModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null,
                (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null,
                (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null,
                (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frgModel.isShowCheckInInput
        flag 1 (0x2L): frgModel.isShowCheckInFace
        flag 2 (0x4L): frgModel.isRefreshRv
        flag 3 (0x8L): frgModel.items
        flag 4 (0x10L): frgModel
        flag 5 (0x20L): null
        flag 6 (0x40L): frgModel.isShowCheckInInput.get() is false
        flag 7 (0x80L): frgModel.isShowCheckInInput.get() is true
    flag mapping end*/
}
