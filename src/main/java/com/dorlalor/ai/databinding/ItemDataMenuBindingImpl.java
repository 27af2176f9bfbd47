/*
 * Renders one DataMenu row, an icon and a title, and forwards clicks on the root layout to an
 * OnItemClick handler. Setters mark bit 0x1 for the item and 0x2 for the handler, invalidateAll
 * marks 0x4, and executeBindings snapshots and clears the bits under the lock before touching any
 * view. The handler bit is in no mask, because the single click listener reads mItemClick and
 * mItem at click time, so a new handler works without a view update.
 */
package com.dorlalor.ai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.entity.DataMenu;
import com.lib.base.interfaces.OnItemClick;

import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

public class ItemDataMenuBindingImpl extends ItemDataMenuBinding implements com.dorlalor.ai.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ItemDataMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views are mapped: the root LinearLayout, the icon and the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDataMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.dorlalor.ai.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 satisfies both the 0x4 listener mask and the 0x5 item mask, so the first
                // bind attaches the listener and draws the item.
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
        // Id 23 sets the item and 24 sets the handler, the same ids the setters notify; anything
        // else returns false.
        if (23 == variableId) {
            setItem((com.dorlalor.ai.entity.DataMenu) variable);
        }
        else if (24 == variableId) {
            setItemClick((OnItemClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable DataMenu Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setItemClick(@Nullable OnItemClick ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataMenu item = mItem;
        OnItemClick itemClick = mItemClick;
        int itemIcon = 0;
        java.lang.String itemTitel = null;

        // Example: an item change sets 0x1, and 0x1 & 0x5 is nonzero, so the icon and title are
        // reread. A handler change sets 0x2, and 0x2 & 0x5 is zero, so nothing is redrawn. A null
        // item leaves the title null and the icon 0.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.getTitel()
                    itemTitel = item.getTitel();
                    // read item.getIcon()
                    itemIcon = item.getIcon();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached once on a full refresh, since mCallback15 is created in the constructor and
            // never replaced.
            this.mboundView0.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewAdapter.setImageUri(this.mboundView1, (String) null, itemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitel);
        }
    }
    // Listener Stub Implementations
    // callback impl #1
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        DataMenu item = mItem;
        // itemClick
        OnItemClick itemClick = mItemClick;

        // A click with no handler set does nothing. With a handler, onItem receives the current
        // item, which may be null.
        if (itemClick != null) {
            itemClick.onItem(item);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never cause a rebind.
        return false;
    }
    // Listeners
    private final View.OnClickListener mCallback15;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
