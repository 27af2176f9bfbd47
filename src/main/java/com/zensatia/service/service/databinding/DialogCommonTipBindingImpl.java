/*
 * Concrete binding for the common tip dialog. It copies the CommonDialogEntry's four strings and
 * four show flags onto the title, content, OK and cancel buttons, close icon and loading view. Bit
 * 0x1 marks a replaced entry and 0x2 marks full invalidation, and either one makes executeBindings
 * re-read the entry and rewrite all eight view properties. Bits 0x4 to 0x200 are set only on the
 * local copy of the flags inside executeBindings, recording which branch each show flag took. The
 * entry is not observed, since the local field count is 0 and onFieldChange always returns false.
 * Edits to it are therefore picked up only when setMEntry or invalidateAll marks the binding dirty
 * again.
 */
package com.zensatia.service.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zensatia.service.entry.dialog.CommonDialogEntry;
import com.zensatia.service.service.BR;
import com.zensatia.service.service.R;
import com.zensatia.service.widget.EteTextView;
import com.zensatia.service.widget.LoadingView;

public class DialogCommonTipBindingImpl extends DialogCommonTipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the scroll container is found by id, in slot 7. Slots 0 to 6 are found by their
        // layout tags, which the constructor clears.
        sViewsWithIds.put(R.id.dialog_ns_container, 7);
    }

    public DialogCommonTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, covering indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogCommonTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the entry is held but not watched for changes.
        super(bindingComponent, root, 0
            , (EteTextView) bindings[5]
            , (EteTextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[6]
            , (LoadingView) bindings[2]
            , (NestedScrollView) bindings[7]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[1]
            );
        // Clears the tags used to find the seven tagged views. The scroll container was found by
        // id, so its tag is left alone.
        this.dialogBtnCancel.setTag(null);
        this.dialogBtnOk.setTag(null);
        this.dialogCvContainer.setTag(null);
        this.dialogIvClose.setTag(null);
        this.dialogLvLoading.setTag(null);
        this.dialogTvContent.setTag(null);
        this.dialogTvTitle.setTag(null);
        setRootTag(root);
        // Runs a first pass so the views reflect the entry, or its null defaults, right away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation uses bit 0x2, which falls inside the 0x3 mask that
                // executeBindings tests.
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
        // Only BR.mEntry is accepted; other ids return false and change nothing. A value of the
        // wrong type makes the cast throw.
        if (BR.mEntry == variableId) {
            setMEntry((CommonDialogEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMEntry(@Nullable CommonDialogEntry mEntry) {
        this.mMEntry = mEntry;
        synchronized(this) {
            // Bit 0x1 is enough to trigger a full rewrite of all bound views on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mEntry);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no cases because no object is registered for observation.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a setMEntry during this pass schedules
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when mEntry is null: every flag is false, so all
        // four views become GONE, and all four texts are null, which empties them.
        boolean mEntryIsShowSure = false;
        int mEntryIsShowCancelVISIBLEVISIBLEGONE = 0;
        java.lang.String mEntryMSureContent = null;
        boolean mEntryIsShowClose = false;
        boolean mEntryIsShowCancel = false;
        java.lang.String mEntryMContent = null;
        int mEntryIsShowCloseVISIBLEVISIBLEGONE = 0;
        CommonDialogEntry mEntry = mMEntry;
        boolean mEntryIsShowLoading = false;
        java.lang.String mEntryMCancelContent = null;
        int mEntryIsShowSureVISIBLEVISIBLEGONE = 0;
        int mEntryIsShowLoadingVISIBLEVISIBLEGONE = 0;
        java.lang.String mEntryMTitle = null;

        // Either bit re-reads all eight entry values. Partial updates are not possible because one
        // bit covers the whole entry.
        if ((dirtyFlags & 0x3L) != 0) {



                if (mEntry != null) {
                    // read mEntry.isShowClose
                    mEntryIsShowClose = mEntry.isShowClose();
                    // read mEntry.mSureContent
                    mEntryMSureContent = mEntry.getMSureContent();
                    // read mEntry.mContent
                    mEntryMContent = mEntry.getMContent();
                    // read mEntry.isShowCancel
                    mEntryIsShowCancel = mEntry.isShowCancel();
                    // read mEntry.mTitle
                    mEntryMTitle = mEntry.getMTitle();
                    // read mEntry.isShowLoading
                    mEntryIsShowLoading = mEntry.isShowLoading();
                    // read mEntry.mCancelContent
                    mEntryMCancelContent = mEntry.getMCancelContent();
                    // read mEntry.isShowSure
                    mEntryIsShowSure = mEntry.isShowSure();
                }
            // Shown sets 0x200 and hidden sets 0x100; like the three blocks below, this touches
            // only the local copy, not mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(mEntryIsShowSure) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // The close flag uses 0x8 for shown and 0x4 for hidden.
            if((dirtyFlags & 0x3L) != 0) {
                if(mEntryIsShowClose) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // The cancel flag uses 0x80 for shown and 0x40 for hidden.
            if((dirtyFlags & 0x3L) != 0) {
                if(mEntryIsShowCancel) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // The loading flag uses 0x20 for shown and 0x10 for hidden. For example, isShowSure
            // true with the other three flags false leaves the local flags at 0x1 | 0x200 | 0x4 |
            // 0x40 | 0x10.
            if((dirtyFlags & 0x3L) != 0) {
                if(mEntryIsShowLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read mEntry.isShowSure ? View.VISIBLE : View.GONE
                mEntryIsShowSureVISIBLEVISIBLEGONE = ((mEntryIsShowSure) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read mEntry.isShowClose ? View.VISIBLE : View.GONE
                mEntryIsShowCloseVISIBLEVISIBLEGONE = ((mEntryIsShowClose) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read mEntry.isShowCancel ? View.VISIBLE : View.GONE
                mEntryIsShowCancelVISIBLEVISIBLEGONE = ((mEntryIsShowCancel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read mEntry.isShowLoading ? View.VISIBLE : View.GONE
                mEntryIsShowLoadingVISIBLEVISIBLEGONE = ((mEntryIsShowLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // GONE hides a view and also frees its layout space, so with isShowCancel false the cancel
        // button takes no room beside OK.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.dialogBtnCancel, mEntryMCancelContent);
            this.dialogBtnCancel.setVisibility(mEntryIsShowCancelVISIBLEVISIBLEGONE);
            TextViewBindingAdapter.setText(this.dialogBtnOk, mEntryMSureContent);
            this.dialogBtnOk.setVisibility(mEntryIsShowSureVISIBLEVISIBLEGONE);
            this.dialogIvClose.setVisibility(mEntryIsShowCloseVISIBLEVISIBLEGONE);
            this.dialogLvLoading.setVisibility(mEntryIsShowLoadingVISIBLEVISIBLEGONE);
            TextViewBindingAdapter.setText(this.dialogTvContent, mEntryMContent);
            TextViewBindingAdapter.setText(this.dialogTvTitle, mEntryMTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
