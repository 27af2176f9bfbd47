/*
 * Binds a Student to a row of four text views holding number, exam number, student name and sex
 * string in that order, and makes a tap on the row's LinearLayout pass the current student to
 * itemClick. setItem and setItemClick, or setVariable with ids 23 and 24, store the value, OR in a
 * dirty bit and request a rebind. executeBindings takes and clears the bits under the lock,
 * rewrites all four texts when the item bit or the full bit is set, and attaches the one click
 * listener only on a full rebind. The click callback reads both fields at tap time rather than the
 * values from the last pass.
 */
package com.dorlalor.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * One checked-in student: vest number, exam number, name and sex. A tap on the row hands the
 * student to itemClick. Dirty bits: 0x1 item set, 0x2 itemClick set, 0x4 full rebind.
 */
public class ItemInputHomeBindingImpl extends ItemInputHomeBinding implements com.dorlalor.ai.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    // listeners
    private final View.OnClickListener mCallback1;

    public ItemInputHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 bound views: index 0 is the row and 1 to 4 are the text views in display order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemInputHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once mapBindings has read the layout tags they are cleared, and setRootTag below ties
        // root to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dorlalor.ai.generated.callback.OnClickListener(this, 1);
        // The listener above is built once with source id 1; invalidateAll sets the full bit 0x4
        // so the first pass attaches it and fills the texts even with no student set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits; 0x4 is inside both the 0x5 text mask and
                // the 0x4 listener mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Ids 23 and 24 are the same ids the setters report through notifyPropertyChanged; any
        // other id returns false and changes nothing.
        if (23 == variableId) {
            setItem((com.lib.base.entry.Student) variable);
        }
        else if (24 == variableId) {
            setItemClick((com.lib.base.interfaces.OnItemClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.lib.base.entry.Student Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 lies in the 0x5 mask, so the next pass rereads all four fields, even if the
            // same student object was set again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setItemClick(@Nullable com.lib.base.interfaces.OnItemClick ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            // Bit 0x2 is in neither mask, because the click callback reads mItemClick directly and
            // a new handler needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter that runs during this pass sets a new bit
            // and triggers another pass.
            mDirtyFlags = 0;
        }
        com.lib.base.entry.Student item = mItem;
        com.lib.base.interfaces.OnItemClick itemClick = mItemClick;
        java.lang.String itemNumber = null;
        java.lang.String itemExamNumber = null;
        java.lang.String itemStudentName = null;
        java.lang.String itemSexStr = null;

        // Example: if only setItemClick ran since the last pass, the bits are 0x2; 0x2 & 0x5 and
        // 0x2 & 0x4 are both zero, so nothing is written. A null item leaves all four strings null
        // and blanks the texts.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.number
                    itemNumber = item.getNumber();
                    // read item.examNumber
                    itemExamNumber = item.getExamNumber();
                    // read item.studentName
                    itemStudentName = item.getStudentName();
                    // read item.sexStr
                    itemSexStr = item.getSexStr();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener never changes, so it is set only on a full rebind.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All four texts are written together even when one field changed, since there is one
            // bit for the whole student.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemExamNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemStudentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemSexStr);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.lib.base.interfaces.OnItemClick itemClick = mItemClick;
        // Read at tap time; a null item is still handed to the handler, which must cope with null.
        com.lib.base.entry.Student item = mItem;
        // With no handler the tap is dropped.
        if (itemClick != null) {
            itemClick.onItem(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): itemClick
        flag 2 (0x4L): null
    flag mapping end*/
}
