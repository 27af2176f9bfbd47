/*
 * Binds one Rule object to a row of four widgets: a TextView showing its title, plus a Switch,
 * Spinner and EditText of which only the one matching the rule's type is shown. Setting the rule,
 * or a change in any of its observed fields, ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits, rereads only the affected rule values and
 * writes only the views whose masks they hit. The switch and the edit text also bind the other
 * way: their inverse listeners push the user's input back into the rule's checked and
 * defaultVallue fields.
 */
package com.dorlalor.lib_display.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.dorlalor.lib_display.BR;

public class ItemSet2BindingImpl extends ItemSet2Binding   {

    /**
     * Both are null because the layout has no included layouts and no views looked up by id, so
     * the five views are found only through their binding tags.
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
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Switch mboundView2;
    @NonNull
    private final android.widget.Spinner mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;

    public ItemSet2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array; index 0 is the root RelativeLayout and 1–4 are
        // the child widgets cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSet2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed up is the number of observable slots, matching the localFieldId values 0–4
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag that was used to find each view, once the view has been captured
        // in a field.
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
        // Flag 0x40 is part of every mask in executeBindings, so the first pass fills every view
        // and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 on its own already selects every block of
                // executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Counts any pending bit, including field changes that arrived but have not been bound
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.rule2 == variableId) {
            setRule2((com.dorlalor.lib_display.bean.Rule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRule2(@Nullable com.dorlalor.lib_display.bean.Rule Rule2) {
        // Stored before the flag is raised, because executeBindings reads mRule2 only after it
        // sees bit 0x20; the old rule's fields stay observed until that pass moves each slot to
        // the new rule's fields.
        this.mRule2 = Rule2;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.rule2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 title, 1 type, 2 items, 3
        // defaultVallue, 4 checked. Returning true makes ViewDataBinding schedule a rebind; false
        // ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeRule2Title((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeRule2Type((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeRule2Items((androidx.databinding.ObservableList<me.goldze.mvvmhabit.binding.viewadapter.spinner.IKeyAndValue>) object, fieldId);
            case 3 :
                return onChangeRule2DefaultVallue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeRule2Checked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRule2Title(androidx.databinding.ObservableField<java.lang.String> Rule2Title, int fieldId) {
        // Only the BR._all id counts, which ObservableField.set reports, so every new title value
        // sets bit 0x1; any other id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRule2Type(androidx.databinding.ObservableField<java.lang.Integer> Rule2Type, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRule2Items(androidx.databinding.ObservableList<me.goldze.mvvmhabit.binding.viewadapter.spinner.IKeyAndValue> Rule2Items, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRule2DefaultVallue(androidx.databinding.ObservableField<java.lang.String> Rule2DefaultVallue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRule2Checked(androidx.databinding.ObservableField<java.lang.Boolean> Rule2Checked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change arriving while views are
        // updated sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Rule.type values: 0 shows the switch, 1 the spinner, 2 the text field
        int Rule2TypeSPINNER = 1;
        int Rule2TypeTEXT = 2;
        androidx.databinding.ObservableField<java.lang.String> Rule2Title = null;
        java.lang.String Rule2TitleJavaLangObjectNull = null;
        int javaLangIntegerRule2TypeViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> Rule2DefaultVallue = null;
        androidx.databinding.ObservableList<me.goldze.mvvmhabit.binding.viewadapter.spinner.IKeyAndValue> Rule2Items = null;
        androidx.databinding.ObservableField<java.lang.Boolean> Rule2Checked = null;
        java.lang.String Rule2DefaultVallueJavaLangObjectNull = null;
        int Rule2TypeSWITCH = 0;
        int viewLayoutItemSpinnerViewLayoutNull = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand<me.goldze.mvvmhabit.binding.viewadapter.spinner.IKeyAndValue> Rule2Onitem = null;
        int javaLangIntegerRule2TypeViewVISIBLEViewGONE1 = 0;
        int javaLangIntegerRule2TypeViewVISIBLEViewGONE2 = 0;
        androidx.databinding.ObservableField<java.lang.Integer> Rule2Type = null;
        java.lang.Integer Rule2TypeJavaLangObjectNull = null;
        com.dorlalor.lib_display.bean.Rule mRule2 = this.mRule2;
        boolean Rule2TypeEQUALSSWITCH = false;
        boolean Rule2CheckedBoolean = false;
        boolean Rule2TypeEQUALSSPINNER = false;
        boolean Rule2TypeEQUALSTEXT = false;

        // 0x7f covers bits 0–6; with none set there is nothing to reread.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is title 0x1 plus rule 0x20 plus invalidate 0x40. The other blocks follow the
            // same pattern: 0x62 type, 0x6c items with defaultVallue, 0x70 checked.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (mRule2 != null) {
                        // read Rule2.title
                        Rule2Title = mRule2.title;
                    }
                    // Moves slot 0's listener to the current title field, or drops it when the
                    // rule or its title is null.
                    updateRegistration(0, Rule2Title);


                    // A null rule or title field leaves the text null, which clears the TextView.
                    if (Rule2Title != null) {
                        // read Rule2.title.get()
                        Rule2TitleJavaLangObjectNull = Rule2Title.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (mRule2 != null) {
                        // read Rule2.type
                        Rule2Type = mRule2.type;
                    }
                    updateRegistration(1, Rule2Type);


                    // safeUnbox turns null into 0, so a missing rule or type selects the switch.
                    // Type null gives 0: switch VISIBLE, spinner and text GONE. Type 1: only the
                    // spinner VISIBLE. Type 5: all three GONE.
                    Rule2TypeJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(Rule2Type != null ? Rule2Type.get() : null);


                    Rule2TypeEQUALSTEXT = (androidx.databinding.ViewDataBinding.safeUnbox(Rule2TypeJavaLangObjectNull)) == (Rule2TypeTEXT);
                    Rule2TypeEQUALSSWITCH = (androidx.databinding.ViewDataBinding.safeUnbox(Rule2TypeJavaLangObjectNull)) == (Rule2TypeSWITCH);
                    Rule2TypeEQUALSSPINNER = (androidx.databinding.ViewDataBinding.safeUnbox(Rule2TypeJavaLangObjectNull)) == (Rule2TypeSPINNER);
                if((dirtyFlags & 0x62L) != 0) {
                    if(Rule2TypeEQUALSTEXT) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(Rule2TypeEQUALSSWITCH) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(Rule2TypeEQUALSSPINNER) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read Rule2.type == 0 ? VISIBLE : GONE
                    javaLangIntegerRule2TypeViewVISIBLEViewGONE2 = ((androidx.databinding.ViewDataBinding.safeUnbox(Rule2TypeJavaLangObjectNull)) == (Rule2TypeSWITCH)) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read Rule2.type == 1 ? VISIBLE : GONE
                    javaLangIntegerRule2TypeViewVISIBLEViewGONE1 = ((androidx.databinding.ViewDataBinding.safeUnbox(Rule2TypeJavaLangObjectNull)) == (Rule2TypeSPINNER)) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read Rule2.type == 2 ? VISIBLE : GONE
                    javaLangIntegerRule2TypeViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(Rule2TypeJavaLangObjectNull)) == (Rule2TypeTEXT)) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // items, defaultVallue and onitem share one mask, but onitem is read without a
            // registration, so a new onitem is seen only when items, defaultVallue, the rule or an
            // invalidate-all triggers this block.
            if ((dirtyFlags & 0x6cL) != 0) {
                    if (mRule2 != null) {
                        // read Rule2.items
                        Rule2Items = mRule2.items;
                        // read Rule2.defaultVallue
                        Rule2DefaultVallue = mRule2.defaultVallue;
                        // read Rule2.onitem
                        Rule2Onitem = mRule2.onitem;
                    }
                    updateRegistration(2, Rule2Items);
                    updateRegistration(3, Rule2DefaultVallue);


                    if (Rule2DefaultVallue != null) {
                        // read Rule2.defaultVallue.get()
                        Rule2DefaultVallueJavaLangObjectNull = Rule2DefaultVallue.get();
                    }


                        // read com.dorlalor.lib_display.R.layout.item_spinner
                        viewLayoutItemSpinnerViewLayoutNull = com.dorlalor.lib_display.R.layout.item_spinner;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (mRule2 != null) {
                        // read Rule2.checked
                        Rule2Checked = mRule2.checked;
                    }
                    updateRegistration(4, Rule2Checked);


                    // A null rule or checked field unboxes to false, leaving the switch unchecked.
                    Rule2CheckedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(Rule2Checked != null ? Rule2Checked.get() : null);
            }
        }
        // The view writes reuse the same masks as the reads, so each view is written only when its
        // inputs were recomputed in this pass.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, Rule2TitleJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, Rule2CheckedBoolean);
        }
        // All three visibilities are written together, since one type value decides all of them.
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView2.setVisibility(javaLangIntegerRule2TypeViewVISIBLEViewGONE2);
            this.mboundView3.setVisibility(javaLangIntegerRule2TypeViewVISIBLEViewGONE1);
            this.mboundView4.setVisibility(javaLangIntegerRule2TypeViewVISIBLEViewGONE);
        }
        // The listeners are attached only on the invalidate-all bit, which in practice means once
        // after construction; they read mRule2 when an event fires, so they need no rebinding when
        // the rule changes.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView2, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView2androidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6cL) != 0) {

            // Passes the items, the default value string, the item_spinner layout, 0 and the
            // onitem command to the spinner adapter; runs when items or defaultVallue change.
            me.goldze.mvvmhabit.binding.viewadapter.spinner.ViewAdapter.onItemSelectedCommand(this.mboundView3, Rule2Items, Rule2DefaultVallueJavaLangObjectNull, viewLayoutItemSpinnerViewLayoutNull, 0, Rule2Onitem);
        }
        // 0x68 leaves out items, so replacing only the spinner list does not rewrite the EditText.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, Rule2DefaultVallueJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Runs when the user toggles the switch and copies isChecked into rule.checked, doing nothing
     * if the rule or its field is null. The set fires slot 4, which marks 0x10 and rebinds the
     * switch with the value it already shows.
     */
    private InverseBindingListener mboundView2androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Rule2.checked.get()
            //         is Rule2.checked.set((boolean) ViewDataBinding.safeUnbox(callbackArg_0))
            boolean callbackArg_0 = mboundView2.isChecked();
            // Rule2 != null
            boolean Rule2JavaLangObjectNull = false;
            // Rule2
            com.dorlalor.lib_display.bean.Rule Rule2 = mRule2;
            // Rule2.checked != null
            boolean Rule2CheckedJavaLangObjectNull = false;
            // Rule2.checked
            androidx.databinding.ObservableField<java.lang.Boolean> Rule2Checked = null;



            Rule2JavaLangObjectNull = (Rule2) != (null);
            if (Rule2JavaLangObjectNull) {


                Rule2Checked = Rule2.checked;

                Rule2CheckedJavaLangObjectNull = (Rule2Checked) != (null);
                if (Rule2CheckedJavaLangObjectNull) {




                    Rule2Checked.set(((boolean) (androidx.databinding.ViewDataBinding.safeUnbox(callbackArg_0))));
                }
            }
        }
    };
    /**
     * Runs when the EditText text changes and copies it into rule.defaultVallue, doing nothing if
     * the rule or the field is null; the set marks bit 0x8, which also refreshes the spinner.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Rule2.defaultVallue.get()
            //         is Rule2.defaultVallue.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // Rule2 != null
            boolean Rule2JavaLangObjectNull = false;
            // Rule2
            com.dorlalor.lib_display.bean.Rule Rule2 = mRule2;
            // Rule2.defaultVallue != null
            boolean Rule2DefaultVallueJavaLangObjectNull = false;
            // Rule2.defaultVallue
            androidx.databinding.ObservableField<java.lang.String> Rule2DefaultVallue = null;



            Rule2JavaLangObjectNull = (Rule2) != (null);
            if (Rule2JavaLangObjectNull) {


                Rule2DefaultVallue = Rule2.defaultVallue;

                Rule2DefaultVallueJavaLangObjectNull = (Rule2DefaultVallue) != (null);
                if (Rule2DefaultVallueJavaLangObjectNull) {




                    Rule2DefaultVallue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): Rule2.title
        flag 1 (0x2L): Rule2.type
        flag 2 (0x4L): Rule2.items
        flag 3 (0x8L): Rule2.defaultVallue
        flag 4 (0x10L): Rule2.checked
        flag 5 (0x20L): rule2
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): Rule2.type == 2 ? VISIBLE : GONE (false)
        flag 8 (0x100L): Rule2.type == 2 ? VISIBLE : GONE (true)
        flag 9 (0x200L): Rule2.type == 0 ? VISIBLE : GONE (false)
        flag 10 (0x400L): Rule2.type == 0 ? VISIBLE : GONE (true)
        flag 11 (0x800L): Rule2.type == 1 ? VISIBLE : GONE (false)
        flag 12 (0x1000L): Rule2.type == 1 ? VISIBLE : GONE (true)
    flag mapping end*/
}
