/*
 * Binds the dialog_bigscreen views to a BigScreenViewModel using dirty bits. setScreenModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. Each observable of the model is
 * registered by updateRegistration under a local id from 0 to 8, and a change to it reaches
 * onFieldChange, which sets the matching bit. executeBindings then takes and clears the bits under
 * the lock, re-reads only the expressions whose mask overlaps them, and pushes the results into
 * the title texts, the five header cells and the RecyclerView.
 */
package com.dorlalor.lib_display.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlalor.lib_display.BR;
import com.dorlalor.lib_display.R;
import com.dorlalor.lib_display.viewmodel.BigScreenViewModel;

public class DialogBigscreenBindingImpl extends DialogBigscreenBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ll_head has an id but no binding expression, so it is found by id and stored in slot 10
        // of the bindings array; the other views are found by their binding tags in slots 0 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_head, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView4 through mboundView8 are the five header cells: view N+4 shows heads entry N.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * The row list, filled from the model's items through a BindingRecyclerViewAdapters adapter.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView9;

    public DialogBigscreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of view slots: ten tagged views plus ll_head.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogBigscreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observables this binding can register, matching local ids 0 to 8 in
        // updateRegistration and onFieldChange. Slot 1 is tvTitle, 2 is tvTime and 3 is tvGroup.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that were used to find each view once it is resolved.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvGroup.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the layout manager is installed even before any model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing. 0x400 alone matches every mask in executeBindings,
                // so everything is refreshed. It also replaces the all-ones start value, which the
                // field initializer sets before this constructor body runs.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a pending full refresh, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only screenModel belongs to this layout; any other id returns false, so the caller can
        // tell the variable was not applied.
        if (BR.screenModel == variableId) {
            setScreenModel((BigScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScreenModel(@Nullable BigScreenViewModel ScreenModel) {
        // A null model is accepted: executeBindings then binds null texts, 0 sizes and colors,
        // GONE headers and a null item list.
        this.mScreenModel = ScreenModel;
        synchronized(this) {
            // Bit 0x200 is in every per-field mask, so swapping models re-reads every observable
            // and moves each registration to the new model's fields. It is not in the
            // layout-manager mask, so the layout manager is left alone.
            mDirtyFlags |= 0x200L;
        }
        // Lets outside observers of this binding learn that the model was swapped.
        notifyPropertyChanged(BR.screenModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 title, 1 heads, 2 group, 3 time, 4
        // items, 5 title_size, 6 title_color, 7 head_size, 8 head_color.
        switch (localFieldId) {
            case 0 :
                return onChangeScreenModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeScreenModelHeads((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeScreenModelGroup((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeScreenModelTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeScreenModelItems((androidx.databinding.ObservableList<com.dorlalor.lib_display.bean.ScreenItem>) object, fieldId);
            case 5 :
                return onChangeScreenModelTitleSize((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeScreenModelTitleColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeScreenModelHeadSize((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeScreenModelHeadColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        // An unknown id schedules no rebind.
        return false;
    }
    private boolean onChangeScreenModelTitle(androidx.databinding.ObservableField<java.lang.String> ScreenModelTitle, int fieldId) {
        // Observable fields and lists report their changes as BR._all, so whole-value changes are
        // what is tracked; returning true makes the base class schedule executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScreenModelHeads(androidx.databinding.ObservableList<java.lang.String> ScreenModelHeads, int fieldId) {
        // Bit 0x2 triggers both the header texts and their visibilities, since both come from
        // heads.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScreenModelGroup(androidx.databinding.ObservableField<java.lang.String> ScreenModelGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScreenModelTime(androidx.databinding.ObservableField<java.lang.String> ScreenModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScreenModelItems(androidx.databinding.ObservableList<com.dorlalor.lib_display.bean.ScreenItem> ScreenModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScreenModelTitleSize(androidx.databinding.ObservableField<java.lang.Integer> ScreenModelTitleSize, int fieldId) {
        // Bits 0x20 to 0x100 only restyle views: title size, title color, head size and head
        // color.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScreenModelTitleColor(androidx.databinding.ObservableField<java.lang.Integer> ScreenModelTitleColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScreenModelHeadSize(androidx.databinding.ObservableField<java.lang.Integer> ScreenModelHeadSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScreenModelHeadColor(androidx.databinding.ObservableField<java.lang.Integer> ScreenModelHeadColor, int fieldId) {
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
        // Copying and zeroing the bits under the lock means a change that arrives during binding
        // sets fresh bits and causes another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block in this pass works against the same model, even if
        // setScreenModel runs meanwhile.
        com.dorlalor.lib_display.viewmodel.BigScreenViewModel screenModel = mScreenModel;
        // Locals start as null, 0 or false, so a null model or a null field yields null text, size
        // and color 0, and GONE headers.
        androidx.databinding.ObservableField<java.lang.String> screenModelTitleField = null;
        java.lang.String screenModelTitle = null;
        androidx.databinding.ObservableList<java.lang.String> screenModelHeads = null;
        java.lang.String screenModelHead2 = null;
        java.lang.String screenModelHead1 = null;
        java.lang.String screenModelHead0 = null;
        java.lang.String screenModelHead4 = null;
        java.lang.String screenModelHead3 = null;
        androidx.databinding.ObservableField<java.lang.String> screenModelGroupField = null;
        java.lang.String screenModelGroup = null;
        androidx.databinding.ObservableField<java.lang.String> screenModelTimeField = null;
        java.lang.String screenModelTime = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding screenModelItemBinding = null;
        androidx.databinding.ObservableList<com.dorlalor.lib_display.bean.ScreenItem> screenModelItems = null;
        androidx.databinding.ObservableField<java.lang.Integer> screenModelTitleSizeField = null;
        int screenModelTitleSize = 0;
        androidx.databinding.ObservableField<java.lang.Integer> screenModelTitleColorField = null;
        int screenModelTitleColor = 0;
        androidx.databinding.ObservableField<java.lang.Integer> screenModelHeadSizeField = null;
        int screenModelHeadSize = 0;
        androidx.databinding.ObservableField<java.lang.Integer> screenModelHeadColorField = null;
        int screenModelHeadColor = 0;
        boolean screenModelIsExistHead2 = false;
        boolean screenModelIsExistHead1 = false;
        boolean screenModelIsExistHead0 = false;
        boolean screenModelIsExistHead4 = false;
        boolean screenModelIsExistHead3 = false;
        int screenModelHead2Visibility = 0;
        int screenModelHead1Visibility = 0;
        int screenModelHead0Visibility = 0;
        int screenModelHead4Visibility = 0;
        int screenModelHead3Visibility = 0;

        // 0x7ff covers bits 0 to 10: every field bit plus the model bit and the full-refresh bit.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is the title bit 0x1 plus model bit 0x200 plus refresh bit 0x400. Example:
            // title.set("A") sets 0x1, this block reads "A", and at the end only tvTitle's text is
            // rebound.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (screenModel != null) {
                        // read ScreenModel.title
                        screenModelTitleField = screenModel.title;
                    }
                    // Registering again on every read moves the listener to the current model's
                    // field; a null field unregisters id 0.
                    updateRegistration(0, screenModelTitleField);

                    if (screenModelTitleField != null) {
                        screenModelTitle = screenModelTitleField.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (screenModel != null) {
                        // read ScreenModel.heads
                        screenModelHeads = screenModel.heads;
                    }
                    updateRegistration(1, screenModelHeads);


                    // Indices 0 to 4 are read directly, so a non-null heads list must hold at
                    // least five entries, or get throws IndexOutOfBoundsException.
                    if (screenModelHeads != null) {
                        // read ScreenModel.heads.get(2)
                        screenModelHead2 = screenModelHeads.get(2);
                        // read ScreenModel.heads.get(1)
                        screenModelHead1 = screenModelHeads.get(1);
                        // read ScreenModel.heads.get(0)
                        screenModelHead0 = screenModelHeads.get(0);
                        // read ScreenModel.heads.get(4)
                        screenModelHead4 = screenModelHeads.get(4);
                        // read ScreenModel.heads.get(3)
                        screenModelHead3 = screenModelHeads.get(3);
                    }


                    // isExist decides each header cell's visibility; with a null model all five
                    // stay false.
                    if (screenModel != null) {
                        // read ScreenModel.isExist(ScreenModel.heads.get(2))
                        screenModelIsExistHead2 = screenModel.isExist(screenModelHead2);
                        // read ScreenModel.isExist(ScreenModel.heads.get(1))
                        screenModelIsExistHead1 = screenModel.isExist(screenModelHead1);
                        // read ScreenModel.isExist(ScreenModel.heads.get(0))
                        screenModelIsExistHead0 = screenModel.isExist(screenModelHead0);
                        // read ScreenModel.isExist(ScreenModel.heads.get(4))
                        screenModelIsExistHead4 = screenModel.isExist(screenModelHead4);
                        // read ScreenModel.isExist(ScreenModel.heads.get(3))
                        screenModelIsExistHead3 = screenModel.isExist(screenModelHead3);
                    }
                // Records in the local copy which isExist branch was taken for each head, using
                // bits 11 to 20 of the flag mapping below.
                if((dirtyFlags & 0x602L) != 0) {
                    if(screenModelIsExistHead2) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x602L) != 0) {
                    if(screenModelIsExistHead1) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x602L) != 0) {
                    if(screenModelIsExistHead0) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x602L) != 0) {
                    if(screenModelIsExistHead4) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x602L) != 0) {
                    if(screenModelIsExistHead3) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // True shows the cell. False uses GONE rather than INVISIBLE, so a missing
                    // header takes up no space in the row.
                    screenModelHead2Visibility = ((screenModelIsExistHead2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    screenModelHead1Visibility = ((screenModelIsExistHead1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    screenModelHead0Visibility = ((screenModelIsExistHead0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    screenModelHead4Visibility = ((screenModelIsExistHead4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    screenModelHead3Visibility = ((screenModelIsExistHead3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x604: group bit 0x4 with the model and refresh bits.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (screenModel != null) {
                        // read ScreenModel.group
                        screenModelGroupField = screenModel.group;
                    }
                    updateRegistration(2, screenModelGroupField);

                    if (screenModelGroupField != null) {
                        screenModelGroup = screenModelGroupField.get();
                    }
            }
            // 0x608: time bit 0x8 with the model and refresh bits.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (screenModel != null) {
                        // read ScreenModel.time
                        screenModelTimeField = screenModel.time;
                    }
                    updateRegistration(3, screenModelTimeField);

                    if (screenModelTimeField != null) {
                        screenModelTime = screenModelTimeField.get();
                    }
            }
            // itemBinding is read together with items, but only items is registered, so replacing
            // itemBinding on its own does not rebind the list until some bit in 0x610 is set.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (screenModel != null) {
                        // read ScreenModel.itemBinding
                        screenModelItemBinding = screenModel.itemBinding;
                        // read ScreenModel.items
                        screenModelItems = screenModel.items;
                    }
                    updateRegistration(4, screenModelItems);
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (screenModel != null) {
                        // read ScreenModel.title_size
                        screenModelTitleSizeField = screenModel.title_size;
                    }
                    updateRegistration(5, screenModelTitleSizeField);

                    // safeUnbox turns a null field or a null value into 0.
                    screenModelTitleSize = safeUnbox(screenModelTitleSizeField != null ? screenModelTitleSizeField.get() : null);
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (screenModel != null) {
                        // read ScreenModel.title_color
                        screenModelTitleColorField = screenModel.title_color;
                    }
                    updateRegistration(6, screenModelTitleColorField);

                    screenModelTitleColor = safeUnbox(screenModelTitleColorField != null ? screenModelTitleColorField.get() : null);
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (screenModel != null) {
                        // read ScreenModel.head_size
                        screenModelHeadSizeField = screenModel.head_size;
                    }
                    updateRegistration(7, screenModelHeadSizeField);

                    screenModelHeadSize = safeUnbox(screenModelHeadSizeField != null ? screenModelHeadSizeField.get() : null);
            }
            // 0x700 is the head color bit 0x100 with the model and refresh bits.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (screenModel != null) {
                        // read ScreenModel.head_color
                        screenModelHeadColorField = screenModel.head_color;
                    }
                    updateRegistration(8, screenModelHeadColorField);

                    screenModelHeadColor = safeUnbox(screenModelHeadColorField != null ? screenModelHeadColorField.get() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x602L) != 0) {

            // Applies the cells in view order, from mboundView4 showing heads entry 0 to
            // mboundView8 showing entry 4; visibility and text both come from the same heads
            // block.
            this.mboundView4.setVisibility(screenModelHead0Visibility);
            this.mboundView5.setVisibility(screenModelHead1Visibility);
            this.mboundView6.setVisibility(screenModelHead2Visibility);
            this.mboundView7.setVisibility(screenModelHead3Visibility);
            this.mboundView8.setVisibility(screenModelHead4Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, screenModelHead0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, screenModelHead1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, screenModelHead2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, screenModelHead3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, screenModelHead4);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // One head_color value colors all five header cells.
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.changeTextColor(this.mboundView4, screenModelHeadColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.changeTextColor(this.mboundView5, screenModelHeadColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.changeTextColor(this.mboundView6, screenModelHeadColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.changeTextColor(this.mboundView7, screenModelHeadColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.changeTextColor(this.mboundView8, screenModelHeadColor);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // One head_size value sizes all five header cells; a null size arrives here as 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView4, screenModelHeadSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView5, screenModelHeadSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView6, screenModelHeadSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView7, screenModelHeadSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView8, screenModelHeadSize);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Runs only on a full refresh (0x400), so the linear layout manager is installed at
            // construction and not again when the model is swapped.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView9, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // Sets the adapter again from itemBinding and items whenever items changes or the
            // model is swapped; the last four arguments are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView9, screenModelItemBinding, screenModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // Group text, rebound on the group bit, a model swap or a full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroup, screenModelGroup);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // title_color applies to all three title texts: group, time and title.
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.changeTextColor(this.tvGroup, screenModelTitleColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.changeTextColor(this.tvTime, screenModelTitleColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.changeTextColor(this.tvTitle, screenModelTitleColor);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // title_size likewise sizes all three title texts, with a null size arriving as 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvGroup, screenModelTitleSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvTime, screenModelTitleSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvTitle, screenModelTitleSize);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // Time text, rebound on the time bit, a model swap or a full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, screenModelTime);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // Title text, rebound only when mask 0x601 matches, as in the title.set example above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, screenModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ScreenModel.title
        flag 1 (0x2L): ScreenModel.heads
        flag 2 (0x4L): ScreenModel.group
        flag 3 (0x8L): ScreenModel.time
        flag 4 (0x10L): ScreenModel.items
        flag 5 (0x20L): ScreenModel.title_size
        flag 6 (0x40L): ScreenModel.title_color
        flag 7 (0x80L): ScreenModel.head_size
        flag 8 (0x80L << 1): ScreenModel.head_color
        flag 9 (0x200L): ScreenModel
        flag 10 (0x400L): null
        flag 11 (0x800L): ScreenModel.isExist(ScreenModel.heads.get(4)) false
        flag 12 (0x1000L): ScreenModel.isExist(ScreenModel.heads.get(4)) true
        flag 13 (0x2000L): ScreenModel.isExist(ScreenModel.heads.get(3)) false
        flag 14 (0x4000L): ScreenModel.isExist(ScreenModel.heads.get(3)) true
        flag 15 (0x8000L): ScreenModel.isExist(ScreenModel.heads.get(1)) false
        flag 16 (0x10000L): ScreenModel.isExist(ScreenModel.heads.get(1)) true
        flag 17 (0x20000L): ScreenModel.isExist(ScreenModel.heads.get(0)) false
        flag 18 (0x40000L): ScreenModel.isExist(ScreenModel.heads.get(0)) true
        flag 19 (0x80000L): ScreenModel.isExist(ScreenModel.heads.get(2)) false
        flag 20 (0x100000L): ScreenModel.isExist(ScreenModel.heads.get(2)) true
    flag mapping end*/
}
