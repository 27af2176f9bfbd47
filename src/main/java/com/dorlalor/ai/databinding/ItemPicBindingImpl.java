/*
 * Shows a drawable resource id in the image view that forms the whole page. setPic stores the
 * boxed id, marks bit 0x1 and asks for a rebind. executeBindings swaps out the flags under the
 * lock, unboxes the id and hands it to setImageResource. invalidateAll in the constructor sets bit
 * 0x2, so the first pass applies the image whatever pic holds.
 */
package com.dorlalor.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * One help page: the image shows the drawable resource in pic; a null pic shows nothing.
 * Dirty bits: 0x1 pic set, 0x2 full rebind.
 */
public class ItemPicBindingImpl extends ItemPicBinding {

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
    private final androidx.appcompat.widget.AppCompatImageView mboundView0;

    public ItemPicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds one bound view, the root image view at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemPicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are needed because pic is a plain Integer, so only setPic and
        // invalidateAll trigger updates.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.AppCompatImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 36 maps to setPic; any other id returns false and leaves the binding untouched.
        if (36 == variableId) {
            setPic((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPic(@Nullable java.lang.Integer Pic) {
        this.mPic = Pic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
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
            // Clearing the flags inside the lock keeps a setPic made during this pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer pic = mPic;
        int androidxDatabindingViewDataBindingSafeUnboxPic = 0;

        // safeUnbox maps a null pic to 0. For example, a null pic gives setImageResource(0), while
        // a set pic passes its own resource id through.
        if ((dirtyFlags & 0x3L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(pic)
                androidxDatabindingViewDataBindingSafeUnboxPic = androidx.databinding.ViewDataBinding.safeUnbox(pic);
        }
        // The same 0x3 test repeats, so computing the id and applying it always happen together.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setImageResource(androidxDatabindingViewDataBindingSafeUnboxPic);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pic
        flag 1 (0x2L): null
    flag mapping end*/
}
