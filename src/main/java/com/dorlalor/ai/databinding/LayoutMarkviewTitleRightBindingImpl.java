/*
 * Binds a MarkViewModel to a ConstraintLayout that holds a MaterialSpinner and a SwitchCompat. The
 * spinner's text follows mMarkType, and its visibility and the switch's checked state both follow
 * mIsOpenMark. The spinner adapter is fed mMarkItems, mMarkIndex and mMarkCommand, and user edits
 * go back to the model through two InverseBindingListeners. Pending work is kept in the bitmask
 * mDirtyFlags: 0x1, 0x2, 0x4 and 0x8 stand for the four observed fields, 0x10 for a new model and
 * 0x20 for a full invalidate. Setters and field callbacks OR bits in under the lock and request a
 * rebind; executeBindings takes and clears the mask, re-reads only what is dirty and pushes it
 * into the views.
 */
package com.dorlalor.ai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorlalor.ai.R;
import com.dorlalor.ai.viewmodel.MarkViewModel;
import com.lib.base.widget.adapter.ViewAdapter;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class LayoutMarkviewTitleRightBindingImpl extends LayoutMarkviewTitleRightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the text view is found by id, at slot 3; the other bound views are located through
        // the binding tags the data binding library puts in the layout, and the constructor clears
        // those tags afterwards.
        sViewsWithIds.put(R.id.layout_mark_tv, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starting at -1 sets every bit, so the binding reports pending work even before the
     * constructor's invalidateAll narrows the mask to 0x20.
     */
    private long mDirtyFlags = -1L;

    public LayoutMarkviewTitleRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four view slots: 0 is the root layout, 1 the switch, 2 the spinner and 3 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutMarkviewTitleRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 4 is a separate count: the observable slots 0 to 3 that executeBindings registers
        // and onFieldChange dispatches on.
        super(bindingComponent, root, 4
            , (MaterialSpinner) bindings[2]
            , (SwitchCompat) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
        this.layoutMarkSpinner.setTag(null);
        this.layoutMarkSwitch.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind; without it the views would keep their inflated state until
        // some field changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough here because every mask tested in executeBindings (0x3f, 0x31,
                // 0x30, 0x3c, 0x32) contains 0x20. It refreshes everything, and it is also the
                // only bit that attaches the two inverse listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any bit is set until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and leaves the binding untouched.
        if (32 == variableId) {
            setMarkVm((MarkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMarkVm(@Nullable MarkViewModel MarkVm) {
        this.mMarkVm = MarkVm;
        synchronized(this) {
            // 0x10 makes the next pass fetch every field from the new model and move each
            // registration from the old observables to the new ones.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that variable 32 changed.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is the open flag, 1 the mark
        // type, 2 the items and 3 the index. A true return tells the base class that the binding
        // is now dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeMarkVmMIsOpenMark((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMarkVmMMarkType((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeMarkVmMMarkItems((ObservableArrayList<String>) object, fieldId);
            case 3 :
                return onChangeMarkVmMMarkIndex((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMarkVmMIsOpenMark(ObservableBoolean MarkVmMIsOpenMark, int fieldId) {
        // Field id 0 is what a whole-value change on these observables reports; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMarkVmMMarkType(ObservableField<String> MarkVmMMarkType, int fieldId) {
        // Same pattern, setting 0x2, so only the spinner-text branch runs again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMarkVmMMarkItems(ObservableArrayList<String> MarkVmMMarkItems, int fieldId) {
        // Sets 0x4, which reruns the spinner adapter call together with the index and the command.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMarkVmMMarkIndex(ObservableInt MarkVmMMarkIndex, int fieldId) {
        // Sets 0x8; like 0x4 it falls under the 0x3c spinner branch.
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
        // The mask is copied and cleared under the lock, so a change that arrives while the views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on one model reference even if setMarkVm runs
        // meanwhile.
        MarkViewModel markVm = mMarkVm;
        // These defaults are what reach the views when the model or a field is null.
        boolean markVmMIsOpenMarkGet = false;
        BindingCommand markVmOnCommandClick = null;
        String markVmMMarkTypeGet = null;
        ObservableArrayList<String> markVmMMarkItems = null;
        ObservableInt markVmMMarkIndex = null;
        BindingCommand<Integer> markVmMMarkCommand = null;

        // 0x3f covers all six bits; each view update below is still guarded by its own mask.
        if ((dirtyFlags & 0x3fL) != 0) {

                // 0x31 means the open flag changed, a new model was set, or everything was
                // invalidated.
                if ((dirtyFlags & 0x31L) != 0) {
                        ObservableBoolean markVmMIsOpenMark = null;
                        if (markVm != null) {
                            markVmMIsOpenMark = markVm.getMIsOpenMark();
                        }
                        // Re-registering slot 0 drops the listener on any previous observable.
                        // When the new one is non-null, its changes come back through
                        // onFieldChange case 0; passing null only unregisters.
                        updateRegistration(0, markVmMIsOpenMark);
                        if (markVmMIsOpenMark != null) {
                            markVmMIsOpenMarkGet = markVmMIsOpenMark.get();
                        }
                }

                // The click command comes from a plain getter and is not observed, so it is
                // re-read only when the model itself changes or on a full invalidate.
                if ((dirtyFlags & 0x30L) != 0 && markVm != null) {
                        markVmOnCommandClick = markVm.getOnCommandClick();
                }

                if ((dirtyFlags & 0x3cL) != 0) {
                        if (markVm != null) {
                            // The command, items and index are fetched together because one
                            // adapter call consumes all three; with a null model all three stay
                            // null.
                            markVmMMarkCommand = markVm.getMMarkCommand();
                            markVmMMarkItems = markVm.getMMarkItems();
                            markVmMMarkIndex = markVm.getMMarkIndex();
                        }
                        updateRegistration(2, markVmMMarkItems);
                        updateRegistration(3, markVmMMarkIndex);
                        if ((dirtyFlags & 0x38L) != 0 && markVmMMarkIndex != null) {
                            markVmMMarkIndex.get();
                        }
                }

                if ((dirtyFlags & 0x32L) != 0) {
                        ObservableField<String> markVmMMarkType = null;
                        if (markVm != null) {
                            markVmMMarkType = markVm.getMMarkType();
                        }
                        updateRegistration(1, markVmMMarkType);
                        if (markVmMMarkType != null) {
                            markVmMMarkTypeGet = markVmMMarkType.get();
                        }
                }
        }
        // Example: after mMarkType changes, only 0x2 is set, so this block runs while the 0x31,
        // 0x3c and 0x30 blocks are skipped.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.layoutMarkSpinner, markVmMMarkTypeGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // One boolean drives both the spinner's visibility and the switch's checked state.
            ViewAdapter.isVisible(this.layoutMarkSpinner, markVmMIsOpenMarkGet);
            CompoundButtonBindingAdapter.setChecked(this.layoutMarkSwitch, markVmMIsOpenMarkGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listeners are attached only on 0x20, which means at the first bind or after
            // invalidateAll. They read mMarkVm when they fire, so a later setMarkVm needs no
            // reattachment.
            TextViewBindingAdapter.setTextWatcher(this.layoutMarkSpinner, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, layoutMarkSpinnerandroidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.layoutMarkSwitch, (CompoundButton.OnCheckedChangeListener)null, layoutMarkSwitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.spinner.ViewAdapter.onItemSelectedCommand(this.layoutMarkSpinner, 2, markVmMMarkItems, markVmMMarkCommand, markVmMMarkIndex, false, (BindingCommand) null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The switch's click goes to the model's click command, in addition to its
            // checked-state listener.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickBindViewId(this.layoutMarkSwitch, markVmOnCommandClick);
        }
    }
    // Writes the spinner text back to markVm.mMarkType
    private InverseBindingListener layoutMarkSpinnerandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // With no model or a null field the edit is dropped; otherwise set fires onFieldChange
            // case 1, which marks 0x2 and rebinds the spinner text.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(layoutMarkSpinner);
            MarkViewModel markVm = mMarkVm;
            if (markVm != null) {
                ObservableField<String> markVmMMarkType = markVm.getMMarkType();
                if (markVmMMarkType != null) {
                    markVmMMarkType.set(callbackArg_0);
                }
            }
        }
    };
    // Writes the switch state back to markVm.mIsOpenMark
    private InverseBindingListener layoutMarkSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // ObservableBoolean.set notifies only when the value differs, so echoing the switch
            // state back does not loop; a real change marks 0x1 and refreshes the spinner's
            // visibility as well.
            boolean callbackArg_0 = layoutMarkSwitch.isChecked();
            MarkViewModel markVm = mMarkVm;
            if (markVm != null) {
                ObservableBoolean markVmMIsOpenMark = markVm.getMIsOpenMark();
                if (markVmMIsOpenMark != null) {
                    markVmMIsOpenMark.set(callbackArg_0);
                }
            }
        }
    };
}
