/*
 * Renders one ProjectMenu into the item_count row: an icon, the name in tvPro, a count wrapped in
 * two string resources, and a progress bar. setItem sets dirty bit 0x1 and a full refresh sets
 * 0x2. executeBindings snapshots and clears the bits under the lock and, when either bit is
 * present, reads the item and writes all four views. The row has no click handling, so there are
 * no listener fields.
 */
package com.dorlalor.ai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;
import com.dorlalor.ai.entity.ProjectMenu;

import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

public class ItemCountBindingImpl extends ItemCountBinding {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final com.xuexiang.xui.widget.progress.materialprogressbar.MaterialProgressBar mboundView4;

    public ItemCountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views are mapped: index 2 is tvPro and the rest are kept as private fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.xuexiang.xui.widget.progress.materialprogressbar.MaterialProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.tvPro.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough because executeBindings tests the combined mask 0x3.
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
        // Only id 23, the one setItem notifies, is accepted; any other id returns false.
        if (23 == variableId) {
            setItem((com.dorlalor.ai.entity.ProjectMenu) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ProjectMenu Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProjectMenu item = mItem;
        java.lang.String mboundView3CountText = null;
        java.lang.String itemName = null;
        int itemProgress = 0;
        int itemIcon = 0;
        long itemCount = 0;

        // With a null item the defaults stay: name null, icon 0, progress 0 and count 0. The count
        // text still shows a zero between the two strings.
        if ((dirtyFlags & 0x3L) != 0) {
                // Example: getCount() of 12 produces the text of R.string.l, then 12 in decimal,
                // then the text of R.string.r. Both strings are read through mboundView3's
                // resources.
                if (item != null) {
                    // read item.getName()
                    itemName = item.getName();
                    // read item.getProgress()
                    itemProgress = item.getProgress();
                    // read item.getIcon()
                    itemIcon = item.getIcon();
                    // read item.getCount()
                    itemCount = item.getCount();
                }

                // count placed between the R.string.l and R.string.r texts
                mboundView3CountText = mboundView3.getResources().getString(R.string.l) + itemCount
                        + mboundView3.getResources().getString(R.string.r);
        }
        if((dirtyFlags & 0x3L) != 0) {
            // The icon is passed as a resource id with a null path, and the progress goes to the
            // bar exactly as getProgress returns it.
            ViewAdapter.setImageUri(this.mboundView1, (String) null, itemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3CountText);
            this.mboundView4.setProgress(itemProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPro, itemName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so this never requests a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
