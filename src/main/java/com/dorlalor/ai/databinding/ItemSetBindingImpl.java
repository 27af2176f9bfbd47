/*
 * Binds one settings row to a Rule. The row shows a switch, a spinner, a text field, a title text
 * or an icon, chosen by the integer in Rule.mItemType. Setters and observable-field callbacks only
 * OR bits into mDirtyFlags and request a rebind. executeBindings then takes a snapshot of those
 * bits, clears them under the lock, and reruns only the view updates whose mask overlaps the
 * snapshot. Three inverse listeners copy user edits from the switch and both text views back into
 * the Rule. A click on the root forwards the current Rule to the current OnItemClick.
 */
package com.dorlalor.ai.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorlalor.ai.R;
import com.dorlalor.ai.bean.Rule;
import com.dorlalor.ai.viewmodel.SettingViewModel;
import com.lib.base.interfaces.OnItemClick;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.edittext.ViewAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.spinner.IKeyAndValue;

/**
 * Implements the callback listener so that the OnClickListener built in the constructor can route
 * root clicks back to _internalCallbackOnClick.
 */
public class ItemSetBindingImpl extends ItemSetBinding implements com.dorlalor.ai.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final android.widget.RelativeLayout rootView;
    private final android.widget.Switch itemSwitch;
    private final androidx.appcompat.widget.AppCompatSpinner itemSpinner;
    private final androidx.appcompat.widget.AppCompatEditText itemEditText;
    private final androidx.appcompat.widget.AppCompatTextView itemTitleText;
    private final androidx.appcompat.widget.AppCompatImageView itemIcon;
    private final androidx.appcompat.widget.AppCompatTextView itemValueText;

    /**
     * Two-way path for the switch: when the user toggles it, the new state is pushed into
     * Rule.isChecked. That field change sets bit 0x2 and triggers a rebind that calls setChecked
     * with the same value.
     */
    private InverseBindingListener itemSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Rule.isChecked
            //         is Rule.isChecked.set((boolean) callbackArg_0)
            boolean callbackArg_0 = itemSwitch.isChecked();
            // Rule.isChecked
            androidx.databinding.ObservableBoolean rule_IsChecked = null;
            // Rule
            Rule rule = mRule;
            // Rule != null
            boolean ruleJavaLangObjectNull = false;
            // Rule.isChecked != null
            boolean ruleIsCheckedJavaLangObjectNull = false;



            // When the Rule or its isChecked field is null, the toggle is not stored anywhere, and
            // the next rebind reads no value from the Rule.
            ruleJavaLangObjectNull = (rule) != (null);
            if (ruleJavaLangObjectNull) {


                rule_IsChecked = rule.isChecked();

                ruleIsCheckedJavaLangObjectNull = (rule_IsChecked) != (null);
                if (ruleIsCheckedJavaLangObjectNull) {




                    rule_IsChecked.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies typed text into Rule.defaultValue. That sets bit 0x4, which in turn refreshes both
     * text views and the spinner's selected value.
     */
    private InverseBindingListener itemEditTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Rule.defaultValue
            //         is Rule.defaultValue.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(itemEditText);
            // Rule.defaultValue
            androidx.databinding.ObservableField<java.lang.String> rule_DefaultValue = null;
            // Rule
            Rule rule = mRule;
            // Rule != null
            boolean ruleJavaLangObjectNull = false;
            // Rule.defaultValue != null
            boolean ruleDefaultValueJavaLangObjectNull = false;



            ruleJavaLangObjectNull = (rule) != (null);
            if (ruleJavaLangObjectNull) {


                rule_DefaultValue = rule.getDefaultValue();

                ruleDefaultValueJavaLangObjectNull = (rule_DefaultValue) != (null);
                if (ruleDefaultValueJavaLangObjectNull) {




                    rule_DefaultValue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Also writes into Rule.defaultValue, so the title text and the edit text mirror each other
     * through the shared field.
     */
    private InverseBindingListener itemTitleTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Rule.defaultValue
            //         is Rule.defaultValue.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(itemTitleText);
            // Rule
            Rule rule = mRule;
            // Rule != null
            boolean ruleJavaLangObjectNull = false;
            // Rule.defaultValue != null
            boolean ruleDefaultValueJavaLangObjectNull = false;
            // Rule.defaultValue
            androidx.databinding.ObservableField<java.lang.String> rule_DefaultValue = null;



            ruleJavaLangObjectNull = (rule) != (null);
            if (ruleJavaLangObjectNull) {


                rule_DefaultValue = rule.getDefaultValue();

                ruleDefaultValueJavaLangObjectNull = (rule_DefaultValue) != (null);
                if (ruleDefaultValueJavaLangObjectNull) {




                    rule_DefaultValue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Built once, with source id 1, and attached to the root view on the first full binding pass.
     */
    private final android.view.View.OnClickListener clickCallback;

    /**
     * Bit map: 0x1 items, 0x2 isChecked, 0x4 defaultValue, 0x8 mItemType, 0x10 mTitle, 0x20 rule,
     * 0x40 onItemClick, 0x80 settingVm, 0x100 full invalidation. The initial -1 is replaced by
     * 0x100 in the constructor.
     */
    private long mDirtyFlags = -1L;


    public ItemSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 7 views of the layout into the array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields this class can watch, local ids 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5);
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        // Each view's tag is cleared after it has been located, and the binding is then stored as
        // the root's tag.
        this.rootView.setTag(null);
        this.itemSwitch = (android.widget.Switch) bindings[1];
        this.itemSwitch.setTag(null);
        this.itemSpinner = (androidx.appcompat.widget.AppCompatSpinner) bindings[2];
        this.itemSpinner.setTag(null);
        this.itemEditText = (androidx.appcompat.widget.AppCompatEditText) bindings[3];
        this.itemEditText.setTag(null);
        this.itemTitleText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.itemTitleText.setTag(null);
        this.itemIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.itemIcon.setTag(null);
        this.itemValueText = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.itemValueText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new com.dorlalor.ai.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so that the first executeBindings installs the listeners and
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any pending partial bits are dropped, because 0x100
                // alone enters every block that follows.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setter or field change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 46, 33 and 54 are the same ones each setter passes to notifyPropertyChanged. An
        // unknown id leaves the binding unchanged and returns false.
        if (46 == variableId) {
            setRule((Rule) variable);
        }
        else if (33 == variableId) {
            setOnItemClick((com.lib.base.interfaces.OnItemClick) variable);
        }
        else if (54 == variableId) {
            setSettingVm((com.dorlalor.ai.viewmodel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRule(@Nullable Rule Rule) {
        this.mRule = Rule;
        synchronized(this) {
            // 0x20 is checked by every Rule-dependent mask (0x125, 0x122, 0x1a0, 0x128, 0x130), so
            // a new Rule rereads all of its fields and re-registers their observers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public void setOnItemClick(@Nullable com.lib.base.interfaces.OnItemClick OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            // No mask in executeBindings includes 0x40, so replacing the handler repaints nothing.
            // The handler is read only when a click arrives.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setSettingVm(@Nullable com.dorlalor.ai.viewmodel.SettingViewModel SettingVm) {
        this.mSettingVm = SettingVm;
        synchronized(this) {
            // 0x80 only affects the 0x1a0 block, which rebuilds the long-click binding.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Returning true
        // tells the runtime that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeRuleItems((androidx.databinding.ObservableList<me.goldze.mvvmhabit.binding.viewadapter.spinner.IKeyAndValue>) object, fieldId);
            case 1 :
                return onChangeRuleIsChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeRuleDefaultValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeRuleMItemType((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeRuleMTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRuleItems(androidx.databinding.ObservableList<me.goldze.mvvmhabit.binding.viewadapter.spinner.IKeyAndValue> Rule_Items, int fieldId) {
        // fieldId 0 means the whole observable changed. Any other id is ignored and does not mark
        // the row dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRuleIsChecked(androidx.databinding.ObservableBoolean Rule_IsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRuleDefaultValue(androidx.databinding.ObservableField<java.lang.String> Rule_DefaultValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRuleMItemType(androidx.databinding.ObservableInt Rule_MItemType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRuleMTitle(androidx.databinding.ObservableField<java.lang.String> Rule_MTitle, int fieldId) {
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
        // The flags are swapped to zero under the lock. A change that arrives while views are
        // being updated therefore sets fresh bits and schedules another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Rule rule = mRule;
        OnItemClick onItemClick = mOnItemClick;
        SettingViewModel settingVm = mSettingVm;
        ObservableList<IKeyAndValue> ruleItems = null;
        BindingCommand<IKeyAndValue> ruleOnItemBinding = null;
        ObservableField<String> ruleDefaultValue = null;
        String ruleDefaultValueGet = null;
        ObservableBoolean ruleIsChecked = null;
        boolean ruleIsCheckedGet = false;
        int ruleFlag = 0;
        ObservableInt ruleMItemType = null;
        int ruleMItemTypeGet = 0;
        boolean ruleMItemTypeIs2 = false;
        boolean ruleMItemTypeIs3 = false;
        boolean ruleMItemTypeIs4 = false;
        int itemSwitchVisibility = 0;
        int itemSpinnerVisibility = 0;
        ObservableField<String> ruleMTitle = null;
        String ruleMTitleGet = null;
        BindingCommand settingVmOnItemLongBinding = null;
        boolean itemIconVisible = false;

        // 0x1bf covers every bit except 0x40, so the Rule reads below run whenever anything other
        // than the click handler changed.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // For example, if only defaultValue changed, the flags are 0x4, and 0x4 & 0x125 is
            // nonzero. Items, onItemBinding and defaultValue are then reread, and the spinner and
            // both text views are refreshed.
            if ((dirtyFlags & 0x125L) != 0) {

                    if (rule != null) {
                        // read Rule.items
                        ruleItems = rule.getItems();
                        // read Rule.onItemBinding
                        ruleOnItemBinding = rule.getOnItemBinding();
                        // read Rule.defaultValue
                        ruleDefaultValue = rule.getDefaultValue();
                    }
                    // Re-registering with a null value, for example after setRule(null), stops
                    // callbacks from the old Rule's fields.
                    updateRegistration(0, ruleItems);
                    updateRegistration(2, ruleDefaultValue);


                    if (ruleDefaultValue != null) {
                        // read Rule.defaultValue.get()
                        ruleDefaultValueGet = ruleDefaultValue.get();
                    }
            }
            // Runs for isChecked, rule or full changes. A null Rule or field leaves
            // ruleIsCheckedGet false, so the switch shows unchecked.
            if ((dirtyFlags & 0x122L) != 0) {

                    if (rule != null) {
                        // read Rule.isChecked
                        ruleIsChecked = rule.isChecked();
                    }
                    updateRegistration(1, ruleIsChecked);


                    if (ruleIsChecked != null) {
                        // read Rule.isChecked.get()
                        ruleIsCheckedGet = ruleIsChecked.get();
                    }
            }
            // The flag is reread when the Rule or SettingViewModel changes, because both feed the
            // same long-click call.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (rule != null) {
                        // read Rule.flag
                        ruleFlag = rule.getFlag();
                    }
            }

            // A null Rule or mItemType gives type 0, which shows the switch and hides every other
            // control.
            if ((dirtyFlags & 0x128L) != 0) {

                    if (rule != null) {
                        // read Rule.mItemType
                        ruleMItemType = rule.getMItemType();
                    }
                    updateRegistration(3, ruleMItemType);


                    if (ruleMItemType != null) {
                        // read Rule.mItemType.get()
                        ruleMItemTypeGet = ruleMItemType.get();
                    }

                    // Example with type 2: only ruleMItemTypeIs2 is true, so the switch and
                    // spinner are GONE, the edit text is visible and the title text and icon are
                    // hidden.
                    ruleMItemTypeIs3 = ruleMItemTypeGet == 3;
                    ruleMItemTypeIs4 = ruleMItemTypeGet == 4;
                    ruleMItemTypeIs2 = ruleMItemTypeGet == 2;
                    boolean ruleMItemTypeIs1 = ruleMItemTypeGet == 1;
                    boolean ruleMItemTypeIs0 = ruleMItemTypeGet == 0;
                if((dirtyFlags & 0x128L) != 0) {
                    if(ruleMItemTypeIs3) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x128L) != 0) {
                    if(ruleMItemTypeIs1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x128L) != 0) {
                    if(ruleMItemTypeIs0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // the switch shows for type 0, the spinner for type 1
                itemSpinnerVisibility = ruleMItemTypeIs1 ? View.VISIBLE : View.GONE;
                itemSwitchVisibility = ruleMItemTypeIs0 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x130L) != 0) {

                    if (rule != null) {
                        // read Rule.mTitle
                        ruleMTitle = rule.getMTitle();
                    }
                    updateRegistration(4, ruleMTitle);


                    if (ruleMTitle != null) {
                        // read Rule.mTitle.get()
                        ruleMTitleGet = ruleMTitle.get();
                    }
            }
        }
        // Without a SettingViewModel, the long-click binding passed below is null.
        if ((dirtyFlags & 0x1a0L) != 0) {

                if (settingVm != null) {
                    // read SettingViewModel.onItemLongBinding
                    settingVmOnItemLongBinding = settingVm.getOnItemLongBinding();
                }
        }
        // Computed after the Rule block because it depends on the type booleans that were set
        // there.
        if ((dirtyFlags & 0x128L) != 0) {
            // the icon shows for types 3 and 4
            itemIconVisible = ruleMItemTypeIs3 || ruleMItemTypeIs4;
        }

        // Only on a full invalidation: listeners and the input setup are installed once, not on
        // every field change.
        if ((dirtyFlags & 0x100L) != 0) {

            this.rootView.setOnClickListener(clickCallback);
            // The null checked-change listener means only the inverse listener reacts to toggles.
            CompoundButtonBindingAdapter.setListeners(this.itemSwitch, (CompoundButton.OnCheckedChangeListener) null, itemSwitchListener);
            TextViewBindingAdapter.setTextWatcher(this.itemEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, itemEditTextListener);
            ViewAdapter.setEtInputNumber(this.itemEditText, true, false);
            TextViewBindingAdapter.setTextWatcher(this.itemTitleText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, itemTitleTextListener);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Called with the Rule's flag, the SettingViewModel's long-click command and two
            // background drawables loaded from the root's context.
            com.dorlalor.ai.viewAdapter.ViewAdapter.eteOnLongClick(this.rootView, settingVmOnItemLongBinding, ruleFlag, AppCompatResources.getDrawable(this.rootView.getContext(), R.drawable.sp_item_setting_bg_normal), AppCompatResources.getDrawable(this.rootView.getContext(), R.drawable.sp_item_setting_bg_press));
        }
        if ((dirtyFlags & 0x122L) != 0) {

            // Reads the value from the Rule on each change to isChecked or the Rule, so
            // programmatic changes reach the switch.
            CompoundButtonBindingAdapter.setChecked(this.itemSwitch, ruleIsCheckedGet);
        }
        if ((dirtyFlags & 0x128L) != 0) {

            // The switch and spinner use GONE directly, while the edit text, title and icon go
            // through the library's isVisible adapter.
            this.itemSwitch.setVisibility(itemSwitchVisibility);
            this.itemSpinner.setVisibility(itemSpinnerVisibility);
            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.itemEditText, ruleMItemTypeIs2);
            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.itemTitleText, ruleMItemTypeIs4);
            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.itemIcon, itemIconVisible);
        }
        if ((dirtyFlags & 0x125L) != 0) {

            // The spinner is rebuilt from the item list with item_spinner as its row layout.
            // ruleDefaultValueGet selects the current entry, and ruleOnItemBinding receives
            // selections.
            me.goldze.mvvmhabit.binding.viewadapter.spinner.ViewAdapter.onItemSelectedCommand(this.itemSpinner, ruleItems, ruleDefaultValueGet, R.layout.item_spinner, 0, ruleOnItemBinding);
        }
        // Unlike the spinner mask, 0x124 excludes the items bit, so an item list change does not
        // reset either text view.
        if ((dirtyFlags & 0x124L) != 0) {

            TextViewBindingAdapter.setText(this.itemEditText, ruleDefaultValueGet);
            TextViewBindingAdapter.setText(this.itemTitleText, ruleDefaultValueGet);
        }
        if ((dirtyFlags & 0x130L) != 0) {

            // itemValueText has no inverse listener, so it only displays mTitle.
            TextViewBindingAdapter.setText(this.itemValueText, ruleMTitleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Both the Rule and the handler are read when the click happens, so later setter calls
        // apply without a rebind. With no handler, the click is ignored, and a null Rule is passed
        // through as is.
        com.dorlalor.ai.bean.Rule rule = mRule;
        com.lib.base.interfaces.OnItemClick onItemClick = mOnItemClick;
        // onItemClick != null
        boolean onItemClickJavaLangObjectNull = false;



        onItemClickJavaLangObjectNull = (onItemClick) != (null);
        if (onItemClickJavaLangObjectNull) {


            onItemClick.onItem(rule);
        }
    }
}
