/*
 * Binds a Rule to a row of five views: a RelativeLayout root, a title TextView, a Switch, a
 * Spinner and an EditText. Setting the rule, or a change in any of its five observable fields,
 * sets bits in mDirtyFlags under the instance lock, and the base class then schedules
 * executeBindings. executeBindings takes and clears the flags and refreshes only the views whose
 * mask overlaps them, with rule.type choosing which of the switch, spinner and edit text is
 * visible. Two inverse listeners write the switch state and the edit text back into rule.checked
 * and rule.defaultVallue, and those writes come back through onFieldChange as new dirty bits.
 */
package com.dorlalor.ai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;
import com.dorlalor.ai.bean.Rule;

import me.goldze.mvvmhabit.binding.viewadapter.spinner.ViewAdapter;

public class ItemSetSmallBindingImpl extends ItemSetSmallBinding  {

    /**
     * Both are null, so mapBindings returns only the five tagged views, with no included layouts
     * and no views tracked by id alone.
     */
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
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Switch mboundView2;
    @NonNull
    private final android.widget.Spinner mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the user toggles the switch and stores isChecked into rule.checked, doing
        // nothing when the rule or its checked field is null. The set notifies the field
        // registered under local id 0, which sets flag 0x1 and schedules a pass that writes the
        // same value back to the switch.
        @Override
        public void onChange() {
            // Inverse of rule.checked.get()
            //         is rule.checked.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView2.isChecked();
            // localize variables for thread safety
            // rule.checked != null
            boolean ruleCheckedJavaLangObjectNull = false;
            // rule.checked
            androidx.databinding.ObservableField<java.lang.Boolean> ruleChecked = null;
            // rule.checked.set(callbackArg_0)
            boolean ruleCheckedSetCallbackArg_0 = false;
            // rule
            Rule rule = mRule;
            // rule != null
            boolean ruleJavaLangObjectNull = false;



            ruleJavaLangObjectNull = (rule) != (null);
            if (ruleJavaLangObjectNull) {


                ruleChecked = rule.checked;

                ruleCheckedJavaLangObjectNull = (ruleChecked) != (null);
                if (ruleCheckedJavaLangObjectNull) {




                    ruleCheckedSetCallbackArg_0 = callbackArg_0;
                    ruleChecked.set(((boolean) (ruleCheckedSetCallbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in the EditText once setTextWatcher has attached it. It copies
        // the text into rule.defaultVallue when both exist. That field feeds both the EditText and
        // the spinner, so the resulting flag 0x8 reruns the 0x6a and 0x68 blocks.
        @Override
        public void onChange() {
            // Inverse of rule.defaultVallue.get()
            //         is rule.defaultVallue.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // rule.defaultVallue
            androidx.databinding.ObservableField<java.lang.String> ruleDefaultVallue = null;
            // rule
            Rule rule = mRule;
            // rule != null
            boolean ruleJavaLangObjectNull = false;
            // rule.defaultVallue != null
            boolean ruleDefaultVallueJavaLangObjectNull = false;



            ruleJavaLangObjectNull = (rule) != (null);
            if (ruleJavaLangObjectNull) {


                ruleDefaultVallue = rule.defaultVallue;

                ruleDefaultVallueJavaLangObjectNull = (ruleDefaultVallue) != (null);
                if (ruleDefaultVallueJavaLangObjectNull) {




                    ruleDefaultVallue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Holds -1 (all bits) only until the constructor's invalidateAll replaces it with 0x40. Bits
     * 0–4 match the local field ids 0–4 used by updateRegistration, bit 5 is the rule itself, and
     * bit 6 forces a full pass.
     */
    private long mDirtyFlags = -1L;
    public ItemSetSmallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Here 5 is the number of bound views: mapBindings fills bindings[0..4] with the root,
        // title, switch, spinner and edit text, which the private constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSetSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 5 is the number of observable local fields, matching ids 0–4 in onFieldChange.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate each view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Switch) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Spinner) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets flag 0x40 so the first executeBindings runs every block, including the one that
        // attaches both inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 is part of every mask tested in executeBindings,
                // so this single bit already forces a full refresh.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, so this returns false only after executeBindings has
            // swapped the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, telling the caller that this layout has no such variable. A
        // non-null object that is not a Rule throws ClassCastException on the cast.
        boolean variableSet = true;
        // 32 is the id of the "rule" variable
        if (32 == variableId) {
            setRule((Rule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRule(@Nullable Rule Rule) {
        // Bit 0x20 is in every per-field mask but is not 0x40, so all view values are reread from
        // the new rule while the listeners stay as they are. requestRebind only schedules
        // executeBindings, so the views lag until that pass runs or executePendingBindings is
        // called.
        this.mRule = Rule;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 checked, 1 items, 2 type, 3
        // defaultVallue, 4 title. Returning true makes the base class request a rebind, and
        // unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeRuleChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeRuleItems((androidx.databinding.ObservableList<me.goldze.mvvmhabit.binding.viewadapter.spinner.IKeyAndValue>) object, fieldId);
            case 2 :
                return onChangeRuleType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeRuleDefaultVallue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeRuleTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeRuleChecked(androidx.databinding.ObservableField<java.lang.Boolean> RuleChecked, int fieldId) {
        // Other fieldId values are ignored. A whole-field change sets 0x1, which selects only the
        // 0x61 block that sets the switch's checked state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRuleItems(androidx.databinding.ObservableList<me.goldze.mvvmhabit.binding.viewadapter.spinner.IKeyAndValue> RuleItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRuleType(androidx.databinding.ObservableField<java.lang.Integer> RuleType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRuleDefaultVallue(androidx.databinding.ObservableField<java.lang.String> RuleDefaultVallue, int fieldId) {
        // Bit 0x8 is in both 0x6a and 0x68, so one edit refreshes both the spinner call and the
        // EditText text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRuleTitle(androidx.databinding.ObservableField<java.lang.String> RuleTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes that arrive while views are being
        // set are kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> ruleTitle = null;
        androidx.databinding.ObservableList<me.goldze.mvvmhabit.binding.viewadapter.spinner.IKeyAndValue> ruleItems = null;
        java.lang.Boolean ruleCheckedGet = null;
        java.lang.String ruleTitleGet = null;
        int rule2Visible = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> ruleChecked = null;
        java.lang.String ruleDefaultVallueGet = null;
        boolean ruleCheckedGetBoolean = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand<me.goldze.mvvmhabit.binding.viewadapter.spinner.IKeyAndValue> ruleOnitem = null;
        int rule3Visible = 0;
        int ruleTypeJavaLangIntegerGet = 0;
        boolean ruleTypeJavaLangIntegerGetBoolean = false;
        int rule1Visible = 0;
        androidx.databinding.ObservableField<java.lang.Integer> ruleType = null;
        java.lang.Integer ruleTypeGet = null;
        androidx.databinding.ObservableField<java.lang.String> ruleDefaultVallue = null;
        boolean ruleTypeJavaLangIntegerGet1Boolean = false;
        boolean ruleTypeJavaLangIntegerGet2 = false;

        // mRule is read once, so every block in this pass uses the same rule even if setRule runs
        // meanwhile.
        Rule rule = mRule;
        // 0x7f covers bits 0–6. The reading phase is skipped when no bit in that range is set.
        if ((dirtyFlags & (0x7fL))!=0) {
            // Read rule data
            if ((dirtyFlags & ((0x70L))) != 0) {
                if (rule != null) {
                    // read rule.title
                    ruleTitle = rule.title;
                }
                updateRegistration(4, ruleTitle);


                if (ruleTitle != null) {
                    // read rule.title.get()
                    ruleTitleGet = ruleTitle.get();
                }
            }
            // 0x6a is items 0x2, defaultVallue 0x8, rule and full. The three fields are read
            // together because the spinner call needs all of them.
            if ((dirtyFlags & (0x6aL))!=0) {
                if (rule != null) {
                    // read rule.items
                    ruleItems = rule.items;
                    // read rule.defaultVallue
                    ruleDefaultVallue = rule.defaultVallue;
                    // read rule.onitem
                    ruleOnitem = rule.onitem;
                }
                // Registering again on each pass moves the listeners to whatever observables the
                // current rule holds, so a replaced rule's fields stop triggering updates.
                updateRegistration(1, ruleItems);
                updateRegistration(3, ruleDefaultVallue);


                if (ruleDefaultVallue != null) {
                    // read rule.defaultVallue.get()
                    ruleDefaultVallueGet = ruleDefaultVallue.get();
                }
            }
            // 0x61 is checked 0x1, rule and full.
            if ((dirtyFlags & ((0x61L)))!=0) {
                if (rule != null) {
                    // read rule.checked
                    ruleChecked = rule.checked;
                }
                updateRegistration(0, ruleChecked);


                // A null rule, a null field or a null value all end as false through safeUnbox,
                // which leaves the switch unchecked.
                if (ruleChecked != null) {
                    // read rule.checked.get()
                    ruleCheckedGet = ruleChecked.get();
                }


                // read safeUnbox(rule.checked.get())
                ruleCheckedGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(ruleCheckedGet);
            }
            // 0x64 is type 0x4, rule and full. Type is unboxed with null becoming 0, then compared
            // with 0, 1 and 2.
            if ((dirtyFlags & ((0x64L)))!=0) {
                if (rule != null) {
                    // read rule.type
                    ruleType = rule.type;
                }
                updateRegistration(2, ruleType);


                if (ruleType != null) {
                    // read rule.type.get()
                    ruleTypeGet = ruleType.get();
                }


                // read safeUnbox(rule.type.get())
                ruleTypeJavaLangIntegerGet = androidx.databinding.ViewDataBinding.safeUnbox(ruleTypeGet);
                // read (rule.type.get()) == (2)
                ruleTypeJavaLangIntegerGetBoolean = (ruleTypeJavaLangIntegerGet) == (2);
                // read (rule.type.get()) == (0)
                ruleTypeJavaLangIntegerGet2 = (ruleTypeJavaLangIntegerGet) == (0);
                // read (rule.type.get()) == (1)
                ruleTypeJavaLangIntegerGet1Boolean = (ruleTypeJavaLangIntegerGet) == (1);
            if((dirtyFlags & (0x64L)) != 0) {
                if(ruleTypeJavaLangIntegerGetBoolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & (0x64L)) != 0) {
                if(ruleTypeJavaLangIntegerGet2) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & (0x64L)) != 0) {
                if(ruleTypeJavaLangIntegerGet1Boolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read (rule.type.get()) == (2) ? View.VISIBLE : View.GONE
                rule2Visible = ruleTypeJavaLangIntegerGetBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
                // read (rule.type.get()) == (0) ? View.VISIBLE : View.GONE
                rule1Visible = ruleTypeJavaLangIntegerGet2 ? android.view.View.VISIBLE : android.view.View.GONE;
                // read (rule.type.get()) == (1) ? View.VISIBLE : View.GONE
                rule3Visible = ruleTypeJavaLangIntegerGet1Boolean ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        if ((dirtyFlags & (0x70L)) != 0) {

            // Reached for title, rule or full changes. A null title clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ruleTitleGet);
        }
        if ((dirtyFlags & (0x61L)) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, ruleCheckedGetBoolean);
        }
        if ((dirtyFlags & (0x64L)) != 0) {

            // The switch uses the type == 0 result, the spinner type == 1 and the edit text type
            // == 2. For example, type 1 shows only the spinner. A null type or a null rule unboxes
            // to 0 and shows only the switch, and a value such as 3 hides all three.
            this.mboundView2.setVisibility(rule1Visible);
            this.mboundView3.setVisibility(rule3Visible);
            this.mboundView4.setVisibility(rule2Visible);
        }
        // Only the full-refresh bit attaches listeners. setRule alone does not reattach them, but
        // both listeners read mRule when they fire, so they already write into the new rule.
        if ((dirtyFlags & (0x40L)) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(mboundView2, (CompoundButton.OnCheckedChangeListener)null, mboundView2androidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
        if ((dirtyFlags & (0x6aL)) != 0) {

            // Rerun when items, defaultVallue or the rule changes. The spinner receives the item
            // list, the current defaultVallue string, the item_spinner_small row layout and the
            // onitem command, so text typed in the EditText is also passed here.
            ViewAdapter.onItemSelectedCommand(this.mboundView3, ruleItems, ruleDefaultVallueGet, R.layout.item_spinner_small, 0, ruleOnitem);
        }
        // 0x68 is defaultVallue, rule and full, so a change to items alone does not rewrite the
        // edit text.
        if ((dirtyFlags & (0x68L)) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ruleDefaultVallueGet);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): rule.checked
        flag 1 (0x2L): rule.items
        flag 2 (0x4L): rule.type
        flag 3 (0x8L): rule.defaultVallue
        flag 4 (0x10L): rule.title
        flag 5 (0x20L): rule
        flag 6 (0x40L): null
        flag 7 (0x80L): (rule.type.get()) == (0) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): (rule.type.get()) == (0) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): (rule.type.get()) == (1) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): (rule.type.get()) == (1) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): (rule.type.get()) == (2) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): (rule.type.get()) == (2) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
