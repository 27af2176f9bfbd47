/*
 * Binds one student row: an ItemValue's key, test state and checked state are pushed into a root
 * ConstraintLayout and two AppCompatTextViews, and a click on the root hands that ItemValue to an
 * OnItemClick. Setters and observable callbacks only OR bits into mDirtyFlags and request a
 * rebind, and executeBindings later takes and clears those bits and refreshes only the views whose
 * bits are set. Bit 0x1 means isTest changed, 0x2 checked changed, 0x4 a new click handler, 0x8 a
 * new model and 0x10 a full refresh.
 */
package com.dorlalor.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlalor.ai.R;

public class ItemStudentBindingImpl extends ItemStudentBinding implements com.dorlalor.ai.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings receives no included layouts and no id-only views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // listeners
    private final View.OnClickListener mCallback2;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemStudentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 bound views into an array indexed 0 to 2, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemStudentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of watched observable slots, matching the two cases in onFieldChange,
        // and bindings[1] becomes the parent's itemStuTvStuInfo.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.itemStuTvStuInfo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.dorlalor.ai.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x10 alone falls inside every mask in
                // executeBindings, including the one that attaches the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, even 0x4, which no view depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (24 == variableId) {
            setItemClick((com.lib.base.interfaces.OnItemClick) variable);
        }
        else if (62 == variableId) {
            setValueModel((com.dorlalor.ai.entity.ItemValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in no executeBindings mask, so a new handler redraws nothing, and the click
     * callback reads mItemClick only when a click happens.
     */
    public void setItemClick(@Nullable com.lib.base.interfaces.OnItemClick ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in masks 0x19, 0x1a and 0x18, so a new model re-reads key, isTest and checked,
     * re-registers both observables and refreshes all three views.
     */
    public void setValueModel(@Nullable com.dorlalor.ai.entity.ItemValue ValueModel) {
        this.mValueModel = ValueModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true return makes the runtime schedule a rebind; slot 0 is the isTest observable and
        // slot 1 the checked one, as registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeValueModelIsTest((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeValueModelChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeValueModelIsTest(androidx.databinding.ObservableBoolean ValueModelIsTest, int fieldId) {
        // Only a notification with fieldId 0 sets bit 0x1, and any other field id returns false;
        // the checked handler below follows the same rule with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueModelChecked(androidx.databinding.ObservableBoolean ValueModelChecked, int fieldId) {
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
        // The flags are read and cleared under the lock, so a change reported during this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lib.base.interfaces.OnItemClick itemClick = mItemClick;
        java.lang.String valueModelKey = null;
        androidx.databinding.ObservableBoolean valueModelIsTest = null;
        int androidxDatabindingViewDataBindingSafeUnboxValueModelCheckedViewR1ColorColorChooseViewR1ColorWhite = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxValueModelIsTestViewItemStuTvStuInfoAndroidStringTestTestCompleteViewItemStuTvStuInfoAndroidStringTestTestNotRecord = null;
        androidx.databinding.ObservableBoolean valueModelChecked = null;
        int androidxDatabindingViewDataBindingSafeUnboxValueModelIsTestViewMboundView2AndroidColorBaseThemeBgColorViewR1ColorColor33333333 = 0;
        com.dorlalor.ai.entity.ItemValue valueModel = mValueModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxValueModelIsTest = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxValueModelChecked = false;

        // 0x1b covers full refresh, new model, isTest and checked, so a pass caused only by a new
        // click handler (0x4) reads nothing from the model.
        if ((dirtyFlags & 0x1bL) != 0) {

            // Example: an isTest change sets only 0x1, so this block and the later 0x19 block run,
            // while checked and key are neither re-read nor re-applied.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (valueModel != null) {
                        // read valueModel.isTest()
                        valueModelIsTest = valueModel.isTest();
                    }
                    // This registers the current isTest observable in slot 0. With a null model,
                    // null is registered and the flag stays false.
                    updateRegistration(0, valueModelIsTest);

                    if (valueModelIsTest != null) {
                        // read valueModel.isTest().get()
                        androidxDatabindingViewDataBindingSafeUnboxValueModelIsTest = valueModelIsTest.get();
                    }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxValueModelIsTest) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }

                // A true flag picks test_test_complete and color_333333. A false flag, which
                // includes the null-model case, picks test_test_not_record and base_themeBgColor.
                // Both are resolved from mboundView2's resources.
                androidxDatabindingViewDataBindingSafeUnboxValueModelIsTestViewItemStuTvStuInfoAndroidStringTestTestCompleteViewItemStuTvStuInfoAndroidStringTestTestNotRecord = this.mboundView2.getResources().getString(((androidxDatabindingViewDataBindingSafeUnboxValueModelIsTest) ? (R.string.test_test_complete) : (R.string.test_test_not_record)));
                androidxDatabindingViewDataBindingSafeUnboxValueModelIsTestViewMboundView2AndroidColorBaseThemeBgColorViewR1ColorColor33333333 = getColorFromResource(this.mboundView2, ((androidxDatabindingViewDataBindingSafeUnboxValueModelIsTest) ? (R.color.color_333333) : (R.color.base_themeBgColor)));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (valueModel != null) {
                        // read valueModel.getChecked()
                        valueModelChecked = valueModel.getChecked();
                    }
                    updateRegistration(1, valueModelChecked);

                    if (valueModelChecked != null) {
                        // read valueModel.getChecked().get()
                        androidxDatabindingViewDataBindingSafeUnboxValueModelChecked = valueModelChecked.get();
                    }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxValueModelChecked) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // Checked picks the choose color, while unchecked or a null model picks white,
                // resolved against the root view.
                androidxDatabindingViewDataBindingSafeUnboxValueModelCheckedViewR1ColorColorChooseViewR1ColorWhite = getColorFromResource(this.mboundView0, ((androidxDatabindingViewDataBindingSafeUnboxValueModelChecked) ? (R.color.choose) : (R.color.white)));
            }
            // key comes from a plain getter, so it is re-read only on a new model or full refresh
            // (0x18), never when isTest or checked change.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (valueModel != null) {
                        // read valueModel.getKey()
                        valueModelKey = valueModel.getKey();
                    }
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemStuTvStuInfo, valueModelKey);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The resolved color int goes to the root layout through the ViewAdapter helper's
            // changeTextColor.
            me.goldze.mvvmhabit.binding.viewadapter.viewgroup.ViewAdapter.changeTextColor(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxValueModelCheckedViewR1ColorColorChooseViewR1ColorWhite);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxValueModelIsTestViewItemStuTvStuInfoAndroidStringTestTestCompleteViewItemStuTvStuInfoAndroidStringTestTestNotRecord);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.changeTextColor(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxValueModelIsTestViewMboundView2AndroidColorBaseThemeBgColorViewR1ColorColor33333333);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itemClick
        com.lib.base.interfaces.OnItemClick itemClick = mItemClick;
        // valueModel
        com.dorlalor.ai.entity.ItemValue valueModel = mValueModel;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;



        // Handler and model are read at click time, not at bind time. A null handler makes the
        // click a no-op, and a null model is passed to onItem as is.
        itemClickJavaLangObjectNull = (itemClick) != (null);
        if (itemClickJavaLangObjectNull) {




            itemClick.onItem(valueModel);
        }
    }
}
