/*
 * Binds one choose-column row: the root LinearLayout gets a colour from valueModel.checked, the
 * text view gets valueModel.key or its grade name, and a click on the root is routed to itemClick.
 * Setters and the checked observable set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose bits are set.
 * The constructor calls invalidateAll, so the first pass sets every view and attaches the click
 * listener.
 */
package com.dorlalor.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;

/**
 * One school, grade or class in a choose column. The row is highlighted while valueModel.checked
 * is set; with isGrade the grade code is shown as its name. A tap hands the value to itemClick.
 * Dirty bits: 0x1 valueModel.checked, 0x2 isGrade, 0x4 itemClick, 0x8 valueModel, 0x10 full.
 */
public class ItemNameBindingImpl extends ItemNameBinding implements com.dorlalor.ai.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both lookups are null because the layout has no included layouts and no views that are
        // found by id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // listeners
    private final View.OnClickListener mCallback1;

    public ItemNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the two bound views into an array: index 0 is the root row and
        // index 1 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: 0 is valueModel.checked.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each view's tag removes the binding marker the layout placed there; setRootTag
        // then ties the root to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dorlalor.ai.generated.callback.OnClickListener(this, 1);
        // Without this first full pass the click listener would never be attached, because it is
        // only set under bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x10 on its own makes every block
                // of executeBindings run: it is part of 0x19 and 0x1a and is also tested alone for
                // the listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set from another thread is seen
        // here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22: isGrade, 24: itemClick, 62: valueModel (the ids ChooseViewModel and
        // ChooseCheckInDialog bind).
        if (22 == variableId) {
            setIsGrade((java.lang.Boolean) variable);
        }
        else if (24 == variableId) {
            setItemClick((com.lib.base.interfaces.OnItemClick) variable);
        }
        else if (62 == variableId) {
            setValueModel((com.dorlalor.ai.entity.ItemValue) variable);
        }
        else {
            // An unknown id leaves the binding untouched, and false tells the caller this layout
            // has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsGrade(@Nullable java.lang.Boolean IsGrade) {
        this.mIsGrade = IsGrade;
        synchronized(this) {
            // Among the update masks only 0x1a contains 0x2, so a new isGrade redoes the text but
            // not the colour.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setItemClick(@Nullable com.lib.base.interfaces.OnItemClick ItemClick) {
        // Read at tap time, so no view needs rebinding.
        this.mItemClick = ItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setValueModel(@Nullable com.dorlalor.ai.entity.ItemValue ValueModel) {
        this.mValueModel = ValueModel;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1a, so a new model re-reads checked and key and
            // re-registers the checked observable.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one, holding the checked observable registered in executeBindings;
        // any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeValueModelChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeValueModelChecked(androidx.databinding.ObservableBoolean ValueModelChecked, int fieldId) {
        // An ObservableBoolean reports fieldId 0 when its value is set. Returning true makes the
        // library schedule executeBindings, which then recolours the row through bit 0x1 without
        // touching the text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them in one locked step means a setter that runs during
            // binding leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every read in this pass sees the same model and
        // flag.
        java.lang.Boolean isGrade = mIsGrade;
        com.dorlalor.ai.entity.ItemValue valueModel = mValueModel;
        androidx.databinding.ObservableBoolean valueModelChecked = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxValueModelChecked = false;
        int valueModelCheckedColorChooseColorWhite = 0;
        java.lang.String valueModelKey = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsGrade = false;
        java.lang.String isGradeStudentGetGradeNameValueModelKeyValueModelKey = null;

        // 0x1b covers every bit except 0x4, so a change to itemClick alone computes nothing.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (valueModel != null) {
                        // read valueModel.checked
                        valueModelChecked = valueModel.getChecked();
                    }
                    // Puts the current checked observable in slot 0, replacing any earlier one.
                    // With a null model this is null and the slot is cleared, so a dropped model
                    // stops triggering rebinds.
                    updateRegistration(0, valueModelChecked);


                    if (valueModelChecked != null) {
                        // read valueModel.checked.get()
                        androidxDatabindingViewDataBindingSafeUnboxValueModelChecked = valueModelChecked.get();
                    }
                    // read valueModel.checked.get() ? @color/choose : @color/white
                    valueModelCheckedColorChooseColorWhite = getColorFromResource(this.mboundView0, ((androidxDatabindingViewDataBindingSafeUnboxValueModelChecked) ? (R.color.choose) : (R.color.white)));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (valueModel != null) {
                        // read valueModel.key
                        valueModelKey = valueModel.getKey();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isGrade)
                    androidxDatabindingViewDataBindingSafeUnboxIsGrade = androidx.databinding.ViewDataBinding.safeUnbox(isGrade);
                    // read isGrade ? Student.getGradeName(valueModel.key) : valueModel.key
                    isGradeStudentGetGradeNameValueModelKeyValueModelKey = ((androidxDatabindingViewDataBindingSafeUnboxIsGrade) ? (com.lib.base.entry.Student.getGradeName(valueModelKey)) : (valueModelKey));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.viewgroup.ViewAdapter.changeTextColor(this.mboundView0, valueModelCheckedColorChooseColorWhite);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // mCallback1 never changes, so it is attached only on a full pass and stays attached
            // through later partial passes.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, isGradeStudentGetGradeNameValueModelKeyValueModelKey);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read at tap time, so the model bound most recently is handed over; a
        // null model is passed on as null.
        com.lib.base.interfaces.OnItemClick itemClick = mItemClick;
        com.dorlalor.ai.entity.ItemValue valueModel = mValueModel;
        // With no handler the tap is dropped.
        if (itemClick != null) {
            itemClick.onItem(valueModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): valueModel.checked
        flag 1 (0x2L): isGrade
        flag 2 (0x4L): itemClick
        flag 3 (0x8L): valueModel
        flag 4 (0x10L): null
    flag mapping end*/
}
