/*
 * Binds a Project to a tile, putting its name into the first text view and its tag into the
 * second, and makes a click on the root LinearLayout pass the current project to the onitem
 * handler. Each setter records a dirty bit and requests a rebind. executeBindings rewrites the
 * texts when the homeMenu bit or the full bit is set, and attaches the single click listener only
 * on a full rebind. The click path reads mOnitem and mHomeMenu at tap time, so a change to either
 * takes effect on the next tap without waiting for a rebind.
 */
package com.dorlalor.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.lib_db.entity.Project;
import com.lib.base.interfaces.OnItemClick;

/**
 * One project tile: the project's name and number, and a tap that hands the project to onitem.
 * Dirty bits: 0x1 onitem set, 0x2 homeMenu set, 0x4 full rebind.
 */
public class ItemHomeProBindingImpl extends ItemHomeProBinding implements com.dorlalor.ai.generated.callback.OnClickListener.Listener {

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
    // listeners
    private final View.OnClickListener mCallback1;

    public ItemHomeProBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 bound views: index 0 is the root row, and 1 and 2 are the name and tag text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeProBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dorlalor.ai.generated.callback.OnClickListener(this, 1);
        // mCallback1 is built once with source id 1 and reused by every rebind; invalidateAll then
        // sets only the full bit 0x4, so the first pass attaches it and fills both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks used by executeBindings, 0x6 for the texts and 0x4 for
                // the listener, so a full rebind redoes everything.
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
        // 35 is onitem and 20 is homeMenu, as HomeViewModel's ItemBinding names them.
        if (35 == variableId) {
            setOnitem((OnItemClick) variable);
        }
        else if (20 == variableId) {
            setHomeMenu((Project) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnitem(@Nullable OnItemClick Onitem) {
        // The click handler reads mOnitem at click time, so no view needs rebinding.
        this.mOnitem = Onitem;
        synchronized(this) {
            // Bit 0x1 is in neither executeBindings mask, so the rebind this requests writes no
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setHomeMenu(@Nullable Project HomeMenu) {
        this.mHomeMenu = HomeMenu;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask, so the next pass rereads name and tag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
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
            // Taking and clearing the bits under the lock keeps a setter that runs mid-pass from
            // losing its bit.
            mDirtyFlags = 0;
        }
        Project homeMenu = mHomeMenu;
        java.lang.String homeMenuName = null;
        java.lang.String homeMenuTag = null;

        // Example: after only setHomeMenu the bits are 0x2; 0x2 & 0x6 is nonzero, so the texts
        // update, while 0x2 & 0x4 is zero, so the listener is left alone. A null project leaves
        // both strings null and blanks both texts.
        if ((dirtyFlags & 0x6L) != 0) {

                if (homeMenu != null) {
                    // read homeMenu.name
                    homeMenuName = homeMenu.getName();
                    // read homeMenu.tag
                    homeMenuTag = homeMenu.getTag();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only on a full rebind, because the listener object never changes and setting it
            // again would be wasted work.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, homeMenuName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, homeMenuTag);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        OnItemClick onitem = mOnitem;
        // Read at click time, so a project set after the last rebind is still the one delivered,
        // and a null project is passed on as null.
        Project homeMenu = mHomeMenu;
        // With no handler the tap is dropped.
        if (onitem != null) {
            onitem.onItem(homeMenu);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onitem
        flag 1 (0x2L): homeMenu
        flag 2 (0x4L): null
    flag mapping end*/
}
