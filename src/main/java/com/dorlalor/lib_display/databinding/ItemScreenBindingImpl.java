/*
 * Binds one item_screen row to a ScreenItem. Five TextViews show number, name, qs, circleTime and
 * res, all sharing one text size and one text color, and each is shown or gone depending on
 * whether the matching heads entry is non-empty. The root LinearLayout gets a color chosen by
 * isFinish. Each of the item's nine observables has its own registration slot (0 to 8) and dirty
 * bit (0x1 to 0x100); setScreenItem sets 0x200 and invalidateAll sets 0x400. onFieldChange turns a
 * notification into its bit, and executeBindings reads only the fields whose masks hit and updates
 * only the views that depend on them.
 */
package com.dorlalor.lib_display.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.lib_display.BR;
import com.dorlalor.lib_display.R;

import me.goldze.mvvmhabit.binding.viewadapter.viewgroup.ViewAdapter;

public class ItemScreenBindingImpl extends ItemScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id-only entry, so mapBindings returns only the six tagged views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the view count: the root LinearLayout at index 0 and the five TextViews at indexes
        // 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of registration slots, one per observable field of ScreenItem, matching
        // cases 0 to 8 in onFieldChange.
        super(bindingComponent, root, 9
            );
        // -1 marks every bit dirty until invalidateAll below narrows the flags to 0x400.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags rather than ORing into them. 0x400 is part of every
                // mask in executeBindings (0x601 through 0x700), so this one bit redoes all reads
                // and all view updates.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including a single field bit, means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and leaves the binding unchanged.
        if (BR.screenItem == variableId) {
            setScreenItem((com.dorlalor.lib_display.bean.ScreenItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setScreenItem(@Nullable com.dorlalor.lib_display.bean.ScreenItem ScreenItem) {
        this.mScreenItem = ScreenItem;
        synchronized(this) {
            // 0x200 also sits in every mask. A new item therefore re-reads all nine fields, moves
            // all nine registrations to its observables and updates every view.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.screenItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, and
        // each case casts the object to that slot's observable type. Slot numbers, casts and dirty
        // bits must stay in step.
        switch (localFieldId) {
            case 0 :
                return onChangeScreenItemName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeScreenItemTextSize((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeScreenItemIsFinish((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeScreenItemTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeScreenItemRes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeScreenItemCircleTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeScreenItemQs((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeScreenItemNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeScreenItemHeads((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScreenItemName(androidx.databinding.ObservableField<java.lang.String> ScreenItemName, int fieldId) {
        // Only BR._all, which ObservableField.set reports, marks a change. For example,
        // name.set(...) sets 0x1, and the next pass runs just the 0x601 read and setText on
        // mboundView2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScreenItemTextSize(androidx.databinding.ObservableField<java.lang.Integer> ScreenItemTextSize, int fieldId) {
        // Bit 0x2 reruns the textSize read and the five setTextSize calls.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScreenItemIsFinish(androidx.databinding.ObservableField<java.lang.Boolean> ScreenItemIsFinish, int fieldId) {
        // Bit 0x4 reruns the isFinish read and the color update on the root view.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScreenItemTextColor(androidx.databinding.ObservableField<java.lang.Integer> ScreenItemTextColor, int fieldId) {
        // Bit 0x8 reruns the textColor read and the five text color updates.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScreenItemRes(androidx.databinding.ObservableField<java.lang.String> ScreenItemRes, int fieldId) {
        // Bit 0x10 reruns the res read and the text of mboundView5.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScreenItemCircleTime(androidx.databinding.ObservableField<java.lang.String> ScreenItemCircleTime, int fieldId) {
        // Bit 0x20 reruns the circleTime read and the text of mboundView4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScreenItemQs(androidx.databinding.ObservableField<java.lang.String> ScreenItemQs, int fieldId) {
        // Bit 0x40 reruns the qs read and the text of mboundView3.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScreenItemNumber(androidx.databinding.ObservableField<java.lang.String> ScreenItemNumber, int fieldId) {
        // Bit 0x80 reruns the number read and the text of mboundView1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScreenItemHeads(androidx.databinding.ObservableList<java.lang.String> ScreenItemHeads, int fieldId) {
        // Bit 0x100 reruns all five heads reads and all five visibility updates.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a notification that arrives
            // during the pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mScreenItem is read once, so the whole pass works on a single item reference.
        com.dorlalor.lib_display.bean.ScreenItem screenItem = mScreenItem;
        // These defaults are what the views get when the item or a field is null: null text, size
        // 0, color 0, isFinish false, and gone visibility.
        java.lang.String screenItemNameJava = null;
        java.lang.String screenItemCircleTimeJavaLangString = null;
        java.lang.String screenItemQsJavaLangString = null;
        java.lang.Integer screenItemTextColorGet = null;
        java.lang.String screenItemNumberJavaLangString = null;
        java.lang.String screenItemResJavaLangString = null;
        boolean screenItemHeads4IsEmptyScreenItemHeads4InvScreenItemHeads4IsEmp = false;
        int screenItemTextSizeIntUnboxScreenItemTextSizeGetInt0 = 0;
        int colorRealEnd = 0;
        java.lang.Boolean screenItemIsFinishGet = null;
        boolean screenItemHeads0IsEmptyScreenItemHeads0InvScreenItemHeads0IsEmp = false;
        boolean screenItemIsFinishJavaLangBooleanFalse = false;
        boolean screenItemHeads2IsEmptyScreenItemHeads2InvScreenItemHeads2IsEmp = false;
        int screenItemTextColorIntUnboxScreenItemTextColorGetInt0 = 0;
        java.lang.Integer screenItemTextSizeGet = null;
        java.lang.String screenItemHeads0JavaLangString = null;
        java.lang.String screenItemHeads2JavaLangString = null;
        int screenItemHeads4IsEmptyScreenItemHeads4InvScreenItemHeads4IsEmpInt8 = 0;
        int screenItemHeads0IsEmptyScreenItemHeads0InvScreenItemHeads0IsEmpInt8 = 0;
        boolean screenItemHeads3IsEmptyScreenItemHeads3InvScreenItemHeads3IsEmp = false;
        boolean screenItemHeads1IsEmptyScreenItemHeads1InvScreenItemHeads1IsEmp = false;
        java.lang.String screenItemHeads4JavaLangString = null;
        androidx.databinding.ObservableField<java.lang.String> screenItemName = null;
        java.lang.String screenItemHeads3JavaLangString = null;
        int screenItemHeads3IsEmptyScreenItemHeads3InvScreenItemHeads3IsEmpInt8 = 0;
        java.lang.String screenItemHeads1JavaLangString = null;
        androidx.databinding.ObservableField<java.lang.Integer> screenItemTextSize = null;
        int screenItemHeads1IsEmptyScreenItemHeads1InvScreenItemHeads1IsEmpInt8 = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> screenItemIsFinish = null;
        int screenItemHeads2IsEmptyScreenItemHeads2InvScreenItemHeads2IsEmpInt8 = 0;
        androidx.databinding.ObservableField<java.lang.Integer> screenItemTextColor = null;
        androidx.databinding.ObservableField<java.lang.String> screenItemRes = null;
        androidx.databinding.ObservableField<java.lang.String> screenItemCircleTime = null;
        androidx.databinding.ObservableField<java.lang.String> screenItemQs = null;
        androidx.databinding.ObservableField<java.lang.String> screenItemNumber = null;
        androidx.databinding.ObservableList<java.lang.String> screenItemHeads = null;

        // 0x7ff covers bits 0 to 10. Every update mask below lies inside it, so with none of these
        // bits set, nothing is read and no view changes.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each read mask is the field's own bit plus 0x200 and 0x400, for example 0x601 =
            // 0x400 | 0x200 | 0x1.
            if ((dirtyFlags & 0x601L) != 0) {


                    if (screenItem != null) {
                        // read screenItem.name
                        screenItemName = screenItem.name;
                    }
                    // This moves slot 0's listener to the current name field, or drops it when the
                    // item or the field is null.
                    updateRegistration(0, screenItemName);


                    if (screenItemName != null) {
                        // read screenItem.name.get()
                        screenItemNameJava = screenItemName.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {


                    if (screenItem != null) {
                        // read screenItem.textSize
                        screenItemTextSize = screenItem.textSize;
                    }
                    updateRegistration(1, screenItemTextSize);


                    if (screenItemTextSize != null) {
                        // read screenItem.textSize.get()
                        screenItemTextSizeGet = screenItemTextSize.get();
                    }


                    // read safeUnbox(screenItem.textSize.get())
                    screenItemTextSizeIntUnboxScreenItemTextSizeGetInt0 = androidx.databinding.ViewDataBinding.safeUnbox(screenItemTextSizeGet);
            }
            if ((dirtyFlags & 0x604L) != 0) {


                    if (screenItem != null) {
                        // read screenItem.isFinish
                        screenItemIsFinish = screenItem.isFinish;
                    }
                    updateRegistration(2, screenItemIsFinish);


                    if (screenItemIsFinish != null) {
                        // read screenItem.isFinish.get()
                        screenItemIsFinishGet = screenItemIsFinish.get();
                    }


                    // read safeUnbox(screenItem.isFinish.get())
                    screenItemIsFinishJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(screenItemIsFinishGet);
                // The branch taken is recorded only in the local copy of the flags: 0x100000 for
                // true and 0x80000 for false.
                if((dirtyFlags & 0x604L) != 0) {
                    if(screenItemIsFinishJavaLangBooleanFalse) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                // read isFinish ? R.color.end : R.color.translate
                colorRealEnd = getColorFromResource(this.mboundView0, screenItemIsFinishJavaLangBooleanFalse ? R.color.end : R.color.translate);
            }
            if ((dirtyFlags & 0x608L) != 0) {


                    if (screenItem != null) {
                        // read screenItem.textColor
                        screenItemTextColor = screenItem.textColor;
                    }
                    updateRegistration(3, screenItemTextColor);


                    if (screenItemTextColor != null) {
                        // read screenItem.textColor.get()
                        screenItemTextColorGet = screenItemTextColor.get();
                    }


                    // read safeUnbox(screenItem.textColor.get())
                    screenItemTextColorIntUnboxScreenItemTextColorGetInt0 = androidx.databinding.ViewDataBinding.safeUnbox(screenItemTextColorGet);
            }
            if ((dirtyFlags & 0x610L) != 0) {


                    if (screenItem != null) {
                        // read screenItem.res
                        screenItemRes = screenItem.res;
                    }
                    updateRegistration(4, screenItemRes);


                    if (screenItemRes != null) {
                        // read screenItem.res.get()
                        screenItemResJavaLangString = screenItemRes.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {


                    if (screenItem != null) {
                        // read screenItem.circleTime
                        screenItemCircleTime = screenItem.circleTime;
                    }
                    updateRegistration(5, screenItemCircleTime);


                    if (screenItemCircleTime != null) {
                        // read screenItem.circleTime.get()
                        screenItemCircleTimeJavaLangString = screenItemCircleTime.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {


                    if (screenItem != null) {
                        // read screenItem.qs
                        screenItemQs = screenItem.qs;
                    }
                    updateRegistration(6, screenItemQs);


                    if (screenItemQs != null) {
                        // read screenItem.qs.get()
                        screenItemQsJavaLangString = screenItemQs.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {


                    if (screenItem != null) {
                        // read screenItem.number
                        screenItemNumber = screenItem.number;
                    }
                    updateRegistration(7, screenItemNumber);


                    if (screenItemNumber != null) {
                        // read screenItem.number.get()
                        screenItemNumberJavaLangString = screenItemNumber.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {


                    if (screenItem != null) {
                        // read screenItem.heads
                        screenItemHeads = screenItem.heads;
                    }
                    updateRegistration(8, screenItemHeads);


                    // A non-null heads list must hold at least five entries, because indexes 0 to
                    // 4 are all read. A null list leaves all five strings null.
                    if (screenItemHeads != null) {
                        // read screenItem.heads.get(4)
                        screenItemHeads4JavaLangString = screenItemHeads.get(4);
                        // read screenItem.heads.get(0)
                        screenItemHeads0JavaLangString = screenItemHeads.get(0);
                        // read screenItem.heads.get(3)
                        screenItemHeads3JavaLangString = screenItemHeads.get(3);
                        // read screenItem.heads.get(2)
                        screenItemHeads2JavaLangString = screenItemHeads.get(2);
                        // read screenItem.heads.get(1)
                        screenItemHeads1JavaLangString = screenItemHeads.get(1);
                    }


                    // read !StringUtils.isEmpty(screenItem.heads.get(4))
                    screenItemHeads4IsEmptyScreenItemHeads4InvScreenItemHeads4IsEmp = !com.blankj.utilcode.util.StringUtils.isEmpty(screenItemHeads4JavaLangString);
                    // read !StringUtils.isEmpty(screenItem.heads.get(0))
                    screenItemHeads0IsEmptyScreenItemHeads0InvScreenItemHeads0IsEmp = !com.blankj.utilcode.util.StringUtils.isEmpty(screenItemHeads0JavaLangString);
                    // read !StringUtils.isEmpty(screenItem.heads.get(3))
                    screenItemHeads3IsEmptyScreenItemHeads3InvScreenItemHeads3IsEmp = !com.blankj.utilcode.util.StringUtils.isEmpty(screenItemHeads3JavaLangString);
                    // read !StringUtils.isEmpty(screenItem.heads.get(2))
                    screenItemHeads2IsEmptyScreenItemHeads2InvScreenItemHeads2IsEmp = !com.blankj.utilcode.util.StringUtils.isEmpty(screenItemHeads2JavaLangString);
                    // read !StringUtils.isEmpty(screenItem.heads.get(1))
                    screenItemHeads1IsEmptyScreenItemHeads1InvScreenItemHeads1IsEmp = !com.blankj.utilcode.util.StringUtils.isEmpty(screenItemHeads1JavaLangString);
                // Each head index gets its own pair of local bits. For example, a non-empty head 4
                // sets 0x400000 and an empty one sets 0x200000; heads 0 to 3 use the pairs from
                // 0x2000/0x4000 down to 0x20000/0x40000.
                if((dirtyFlags & 0x700L) != 0) {
                    if(screenItemHeads4IsEmptyScreenItemHeads4InvScreenItemHeads4IsEmp) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x700L) != 0) {
                    if(screenItemHeads0IsEmptyScreenItemHeads0InvScreenItemHeads0IsEmp) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x700L) != 0) {
                    if(screenItemHeads3IsEmptyScreenItemHeads3InvScreenItemHeads3IsEmp) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x700L) != 0) {
                    if(screenItemHeads2IsEmptyScreenItemHeads2InvScreenItemHeads2IsEmp) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x700L) != 0) {
                    if(screenItemHeads1IsEmptyScreenItemHeads1InvScreenItemHeads1IsEmp) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                // visible when the head text is not empty, gone otherwise
                screenItemHeads4IsEmptyScreenItemHeads4InvScreenItemHeads4IsEmpInt8 = ((screenItemHeads4IsEmptyScreenItemHeads4InvScreenItemHeads4IsEmp) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                screenItemHeads0IsEmptyScreenItemHeads0InvScreenItemHeads0IsEmpInt8 = ((screenItemHeads0IsEmptyScreenItemHeads0InvScreenItemHeads0IsEmp) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                screenItemHeads3IsEmptyScreenItemHeads3InvScreenItemHeads3IsEmpInt8 = ((screenItemHeads3IsEmptyScreenItemHeads3InvScreenItemHeads3IsEmp) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                screenItemHeads2IsEmptyScreenItemHeads2InvScreenItemHeads2IsEmpInt8 = ((screenItemHeads2IsEmptyScreenItemHeads2InvScreenItemHeads2IsEmp) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                screenItemHeads1IsEmptyScreenItemHeads1InvScreenItemHeads1IsEmpInt8 = ((screenItemHeads1IsEmptyScreenItemHeads1InvScreenItemHeads1IsEmp) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x604L) != 0) {

            // The root color depends only on bits 0x4, 0x200 and 0x400, so a text or heads change
            // leaves it alone.
            ViewAdapter.changeTextColor(this.mboundView0, colorRealEnd);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // The number text goes to mboundView1; null is passed when the item or the field is
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, screenItemNumberJavaLangString);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // All five TextViews share textColor, so a single 0x8 change updates each of them with
            // the same value.
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.changeTextColor(this.mboundView1, screenItemTextColorIntUnboxScreenItemTextColorGetInt0);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.changeTextColor(this.mboundView2, screenItemTextColorIntUnboxScreenItemTextColorGetInt0);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.changeTextColor(this.mboundView3, screenItemTextColorIntUnboxScreenItemTextColorGetInt0);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.changeTextColor(this.mboundView4, screenItemTextColorIntUnboxScreenItemTextColorGetInt0);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.changeTextColor(this.mboundView5, screenItemTextColorIntUnboxScreenItemTextColorGetInt0);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The unboxed int is widened to float for setTextSize, and all five views get the same
            // size.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView1, (float) screenItemTextSizeIntUnboxScreenItemTextSizeGetInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView2, (float) screenItemTextSizeIntUnboxScreenItemTextSizeGetInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView3, (float) screenItemTextSizeIntUnboxScreenItemTextSizeGetInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView4, (float) screenItemTextSizeIntUnboxScreenItemTextSizeGetInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView5, (float) screenItemTextSizeIntUnboxScreenItemTextSizeGetInt0);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // Head index i drives the (i+1)-th TextView: heads[0] controls mboundView1 and
            // heads[4] controls mboundView5.
            this.mboundView1.setVisibility(screenItemHeads0IsEmptyScreenItemHeads0InvScreenItemHeads0IsEmpInt8);
            this.mboundView2.setVisibility(screenItemHeads1IsEmptyScreenItemHeads1InvScreenItemHeads1IsEmpInt8);
            this.mboundView3.setVisibility(screenItemHeads2IsEmptyScreenItemHeads2InvScreenItemHeads2IsEmpInt8);
            this.mboundView4.setVisibility(screenItemHeads3IsEmptyScreenItemHeads3InvScreenItemHeads3IsEmpInt8);
            this.mboundView5.setVisibility(screenItemHeads4IsEmptyScreenItemHeads4InvScreenItemHeads4IsEmpInt8);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The name goes to mboundView2, qs to mboundView3, circleTime to mboundView4 and res
            // to mboundView5, each gated by its own bit plus 0x600.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, screenItemNameJava);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, screenItemQsJavaLangString);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, screenItemCircleTimeJavaLangString);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, screenItemResJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): screenItem.name
        flag 1 (0x2L): screenItem.textSize
        flag 2 (0x4L): screenItem.isFinish
        flag 3 (0x8L): screenItem.textColor
        flag 4 (0x10L): screenItem.res
        flag 5 (0x20L): screenItem.circleTime
        flag 6 (0x40L): screenItem.qs
        flag 7 (0x80L): screenItem.number
        flag 8 (0x100L): screenItem.heads
        flag 9 (0x200L): screenItem
        flag 10 (0x400L): null
        flags 11-22: branch results of the heads and isFinish conditions
    flag mapping end*/
}
