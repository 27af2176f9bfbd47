/*
 * Keeps the views of the auto-finish-time dialog in step with an AutoFinishEntry. Four edit fields
 * show the entry's minute and second strings. One ObservableBoolean sets the switch's checked
 * state and is passed to ViewAdapter.isVisible for ten of the fields and labels. Setters and the
 * observable's callback only set bits in mDirtyFlags and request a rebind; executeBindings later
 * takes those bits and updates only the views whose inputs changed. The switch's inverse listener
 * writes user toggles back into the entry, which returns through onFieldChange to refresh the
 * dependent views.
 */
package com.dorlalor.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.dorlalor.ai.R;
import com.lib.base.widget.adapter.ViewAdapter;

public class DialogAutoFinishTimeBindingImpl extends DialogAutoFinishTimeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with this id takes no binding expression but still needs a slot, so mapBindings
        // puts it at index 12, which the constructor casts to the AppCompatTextView argument.
        sViewsWithIds.put(R.id.dialog_tv_auto_finish, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogAutoFinishTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 13-slot array, indices 0 to 12,
        // that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogAutoFinishTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one observable slot, local field 0, used for the entry's
        // ObservableBoolean.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Each view's tag is cleared after mapping has located it, so the tags are free for other
        // use.
        this.dialogEtBoyMinutes.setTag(null);
        this.dialogEtBoySecond.setTag(null);
        this.dialogEtGirlMinutes.setTag(null);
        this.dialogEtGirlSecond.setTag(null);
        this.dialogSwitch.setTag(null);
        this.dialogTvBoy.setTag(null);
        this.dialogTvBoyMinutes.setTag(null);
        this.dialogTvBoySecond.setTag(null);
        this.dialogTvGirl.setTag(null);
        this.dialogTvGirlMinutes.setTag(null);
        this.dialogTvGirlSecond.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links root to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Schedules the first pass, which registers the observable, fills the texts and installs
        // the switch listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x4 bit is set, but executeBindings still takes the entry branches
                // because they test 0x7 and 0x6, which both include 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from invalidateAll, setEntry or a change of the observable, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the id of the "entry" variable
        if (15 == variableId) {
            setEntry((com.dorlalor.ai.entity.AutoFinishEntry) variable);
        }
        else {
            // Ids other than 15 are not variables of this layout, so false tells the caller
            // nothing was set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntry(@Nullable com.dorlalor.ai.entity.AutoFinishEntry Entry) {
        this.mEntry = Entry;
        synchronized(this) {
            // Marks only the entry bit; the switch observable's bit is not needed because the 0x7
            // branch re-reads it anyway.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        // Schedules executeBindings rather than updating views immediately, so several setter
        // calls made together cause one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the slot registered by updateRegistration in executeBindings.
                return onChangeEntryIsSwitchStatue((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntryIsSwitchStatue(androidx.databinding.ObservableBoolean EntryIsSwitchStatue, int fieldId) {
        // Only field id 0 marks the flag; any other id returns false so no rebind is requested.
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
            // Flags are snapshotted and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entryGirlSecondStr = null;
        java.lang.String entryGirlMinutesStr = null;
        androidx.databinding.ObservableBoolean entryIsSwitchStatue = null;
        java.lang.String entryBoySecondStr = null;
        java.lang.String entryBoyMinutesStr = null;
        boolean entryIsSwitchStatueGet = false;
        // A local copy keeps the whole pass on one entry even if setEntry runs again meanwhile.
        com.dorlalor.ai.entity.AutoFinishEntry Entry = mEntry;

        if ((dirtyFlags & 0x7L) != 0) {


                // The strings are read only when the entry itself changed or the pass is a full
                // refresh; a bare switch change (0x1) skips them.
                if ((dirtyFlags & 0x6L) != 0 && Entry != null) {
                    // read Entry.girlSecondStr
                    entryGirlSecondStr = Entry.getGirlSecondStr();
                    // read Entry.girlMinutesStr
                    entryGirlMinutesStr = Entry.getGirlMinutesStr();
                    // read Entry.boySecondStr
                    entryBoySecondStr = Entry.getBoySecondStr();
                    // read Entry.boyMinutesStr
                    entryBoyMinutesStr = Entry.getBoyMinutesStr();
                }


                if (Entry != null) {
                    // read Entry.isSwitchStatue
                    entryIsSwitchStatue = Entry.isSwitchStatue();
                }
                // Re-registers slot 0 on the current observable so its changes reach
                // onFieldChange; with null, any earlier listener is dropped.
                updateRegistration(0, entryIsSwitchStatue);


                // With no entry or no observable, the value stays false, so the switch is
                // unchecked and false is passed to every visibility call.
                if (entryIsSwitchStatue != null) {
                    // read Entry.isSwitchStatue.get()
                    entryIsSwitchStatueGet = entryIsSwitchStatue.get();
                }
        }
        // Example: when only the switch toggles, dirtyFlags is 0x1, 0x1 & 0x6 is 0, and this block
        // is skipped, so the still-null local strings never clear the typed text.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogEtBoyMinutes, entryBoyMinutesStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogEtBoySecond, entryBoySecondStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogEtGirlMinutes, entryGirlMinutesStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogEtGirlSecond, entryGirlSecondStr);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewAdapter.isVisible(this.dialogEtBoyMinutes, entryIsSwitchStatueGet);
            ViewAdapter.isVisible(this.dialogEtBoySecond, entryIsSwitchStatueGet);
            ViewAdapter.isVisible(this.dialogEtGirlMinutes, entryIsSwitchStatueGet);
            ViewAdapter.isVisible(this.dialogEtGirlSecond, entryIsSwitchStatueGet);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.dialogSwitch, entryIsSwitchStatueGet);
            ViewAdapter.isVisible(this.dialogTvBoy, entryIsSwitchStatueGet);
            ViewAdapter.isVisible(this.dialogTvBoyMinutes, entryIsSwitchStatueGet);
            ViewAdapter.isVisible(this.dialogTvBoySecond, entryIsSwitchStatueGet);
            ViewAdapter.isVisible(this.dialogTvGirl, entryIsSwitchStatueGet);
            ViewAdapter.isVisible(this.dialogTvGirlMinutes, entryIsSwitchStatueGet);
            ViewAdapter.isVisible(this.dialogTvGirlSecond, entryIsSwitchStatueGet);
        }
        // Runs only on a full refresh such as the first pass, so the inverse listener is attached
        // once, with no plain checked-change listener beside it.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.dialogSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, dialogSwitchandroidCheckedAttrChanged);
        }
    }
    /**
     * Fires when the switch's checked state changes and pushes isChecked into
     * entry.isSwitchStatue; a null entry or a null observable drops the change silently.
     */
    private InverseBindingListener dialogSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of entry.isSwitchStatue.get()
            //         is entry.isSwitchStatue.set((boolean) callbackArg_0)
            boolean callbackArg_0 = dialogSwitch.isChecked();
            // localize variables for thread safety
            // entry.isSwitchStatue != null
            boolean Entry_isSwitchStatue_ = false;
            // entry != null
            boolean entryJavaLangObjectNull = false;
            // entry.isSwitchStatue
            androidx.databinding.ObservableBoolean entryIsSwitchStatue = null;
            // entry
            com.dorlalor.ai.entity.AutoFinishEntry Entry = mEntry;

            entryJavaLangObjectNull = (Entry) != (null);
            if (entryJavaLangObjectNull) {

                entryIsSwitchStatue = Entry.isSwitchStatue();

                Entry_isSwitchStatue_ = (entryIsSwitchStatue) != (null);
                if (Entry_isSwitchStatue_) {

                    entryIsSwitchStatue.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
        flag 0 (0x1L): entry.isSwitchStatue
        flag 1 (0x2L): entry
        flag 2 (0x4L): null
    flag mapping end*/
}
