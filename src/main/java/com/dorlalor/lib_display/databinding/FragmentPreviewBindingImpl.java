/*
 * Keeps the preview screen's views in step with a PreviewViewModel. setPreviewModel, invalidateAll
 * and changes on the eight registered observables only set bits in mDirtyFlags and schedule a
 * rebind; the field handlers do this through their true return. executeBindings later takes and
 * clears the bits, re-reads and re-registers each dirty model field, then writes only to the views
 * those bits feed. Every per-field test also admits 0x100 and 0x200, so a new model or a full
 * invalidation refreshes every view. After construction, every read and write of mDirtyFlags sits
 * inside synchronized(this).
 */
package com.dorlalor.lib_display.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlalor.lib_display.BR;
import com.dorlalor.lib_display.R;
import com.dorlalor.lib_display.viewmodel.PreviewViewModel;

/**
 * Binds PreviewViewModel to fragment_preview, the same way DialogBigscreenBindingImpl binds the
 * live big screen: title and clock styled with the title size and colour, five column heads
 * styled with the head size and colour (an empty head is hidden), and the sample rows. Each
 * observed model field has a local id 0-7, which is also its bit in mDirtyFlags; 0x100 marks a
 * new model and 0x200 a full invalidation.
 */
public class FragmentPreviewBindingImpl extends FragmentPreviewBinding  {

    /**
     * No included layouts here, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views found by id rather than by binding tag; ll_head
     * gets slot 9, after the tagged views in slots 0-8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_head, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1 shows title and mboundView2 shows time.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * mboundView3 to mboundView7 show heads entries 0 to 4 in that order, through the heads array
     * built in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Sample rows: the layout manager is set only on a full invalidation, and the adapter whenever
     * the items, model or invalidate bit is set.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView8;

    public FragmentPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 10-slot array, with tagged views in
        // slots 0-8 and ll_head in slot 9, which is passed on to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observable ids, 0-7, that updateRegistration may use.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout used so mapBindings could find this view; each tagged view
        // below gets the same treatment.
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
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view so later lookups of the root's binding return this
        // object.
        setRootTag(root);
        // Forces the first pass to bind every view, even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 alone satisfies every test in executeBindings, so
                // any other pending bits add nothing.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bit 0x100 from setPreviewModel counts too, so a new model with no field change still
            // reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // previewModel is the only variable handled here; any other id returns false so callers
        // know it was not set.
        if (BR.previewModel == variableId) {
            setPreviewModel((PreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPreviewModel(@Nullable PreviewViewModel PreviewModel) {
        // The old model's fields stay registered until the next pass, where updateRegistration
        // moves each listener to the new model's fields.
        this.mPreviewModel = PreviewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies listeners of this binding's own previewModel property, separately from the view
        // update requested below.
        notifyPropertyChanged(BR.previewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 title, 1 heads,
        // and so on up to 7 head_color; its bit in mDirtyFlags is 1 << id.
        switch (localFieldId) {
            case 0 :
                return onChangePreviewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePreviewModelHeads((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePreviewModelTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePreviewModelItems((androidx.databinding.ObservableList<com.dorlalor.lib_display.bean.ScreenItem>) object, fieldId);
            case 4 :
                return onChangePreviewModelTitleSize((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangePreviewModelTitleColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangePreviewModelHeadSize((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangePreviewModelHeadColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        // Unknown ids return false, so no rebind is scheduled.
        return false;
    }
    private boolean onChangePreviewModelTitle(androidx.databinding.ObservableField<java.lang.String> PreviewModelTitle, int fieldId) {
        // Only a change reported as BR._all, the code for a whole-object change, sets the bit.
        // True makes the base class schedule a rebind, and false leaves the views as they are. The
        // other seven handlers follow the same rule, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreviewModelHeads(androidx.databinding.ObservableList<java.lang.String> PreviewModelHeads, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreviewModelTime(androidx.databinding.ObservableField<java.lang.String> PreviewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreviewModelItems(androidx.databinding.ObservableList<com.dorlalor.lib_display.bean.ScreenItem> PreviewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreviewModelTitleSize(androidx.databinding.ObservableField<java.lang.Integer> PreviewModelTitleSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreviewModelTitleColor(androidx.databinding.ObservableField<java.lang.Integer> PreviewModelTitleColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreviewModelHeadSize(androidx.databinding.ObservableField<java.lang.Integer> PreviewModelHeadSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreviewModelHeadColor(androidx.databinding.ObservableField<java.lang.Integer> PreviewModelHeadColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so changes arriving while this pass runs set fresh bits
        // and trigger another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works from one model even if setPreviewModel runs
        // meanwhile; that call sets 0x100 again for the next pass.
        PreviewViewModel previewModel = mPreviewModel;
        androidx.databinding.ObservableField<java.lang.String> previewModelTitleField = null;
        androidx.databinding.ObservableList<java.lang.String> previewModelHeadsField = null;
        androidx.databinding.ObservableField<java.lang.String> previewModelTimeField = null;
        androidx.databinding.ObservableList<com.dorlalor.lib_display.bean.ScreenItem> previewModelItemsField = null;
        androidx.databinding.ObservableField<java.lang.Integer> previewModelTitleSizeField = null;
        androidx.databinding.ObservableField<java.lang.Integer> previewModelTitleColorField = null;
        androidx.databinding.ObservableField<java.lang.Integer> previewModelHeadSizeField = null;
        androidx.databinding.ObservableField<java.lang.Integer> previewModelHeadColorField = null;
        java.lang.String previewModelTitle = null;
        java.lang.String previewModelTime = null;
        // Five slots, one per head view; they are filled only when the heads bit is dirty, which
        // is also the only time they are read.
        java.lang.String[] previewModelHead = new java.lang.String[5];
        int[] previewModelHeadVisibility = new int[5];
        me.tatarka.bindingcollectionadapter2.ItemBinding previewModelItemBinding = null;
        int previewModelTitleSize = 0;
        int previewModelTitleColor = 0;
        int previewModelHeadSize = 0;
        int previewModelHeadColor = 0;

        // 0x3ff covers all ten flags; with none set, nothing is read or written.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x301 is the title bit plus the new-model and invalidate bits, so a new model
            // re-reads the title even if its field never fired.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (previewModel != null) {
                        // read previewModel.title
                        previewModelTitleField = previewModel.title;
                    }
                    // Passing null drops the listener from the old field; passing a field moves
                    // the listener there, so its later changes reach onFieldChange with id 0.
                    updateRegistration(0, previewModelTitleField);

                    if (previewModelTitleField != null) {
                        // Stays null without a model or field, which blanks the title when it is
                        // set below.
                        previewModelTitle = previewModelTitleField.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (previewModel != null) {
                        // read previewModel.heads
                        previewModelHeadsField = previewModel.heads;
                    }
                    updateRegistration(1, previewModelHeadsField);

                    // getFromList gives null for a missing index; an empty head is hidden.
                    for (int i = 0; i < 5; i++) {
                        // With a three-entry list, slots 3 and 4 get null here; a null list gives
                        // null for every slot.
                        previewModelHead[i] = getFromList(previewModelHeadsField, i);
                        // Without a model every head becomes GONE.
                        boolean exists = previewModel != null && previewModel.isExist(previewModelHead[i]);
                        previewModelHeadVisibility[i] = exists ? android.view.View.VISIBLE : android.view.View.GONE;
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (previewModel != null) {
                        // read previewModel.time
                        previewModelTimeField = previewModel.time;
                    }
                    updateRegistration(2, previewModelTimeField);

                    if (previewModelTimeField != null) {
                        previewModelTime = previewModelTimeField.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (previewModel != null) {
                        // read previewModel.itemBinding
                        previewModelItemBinding = previewModel.itemBinding;
                        // read previewModel.items
                        previewModelItemsField = previewModel.items;
                    }
                    updateRegistration(3, previewModelItemsField);

            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (previewModel != null) {
                        // read previewModel.title_size
                        previewModelTitleSizeField = previewModel.title_size;
                    }
                    updateRegistration(4, previewModelTitleSizeField);

                    // safeUnbox turns a null Integer into 0, so a missing model or unset field
                    // gives size 0; the colour and head fields below do the same.
                    previewModelTitleSize = safeUnbox(previewModelTitleSizeField != null ? previewModelTitleSizeField.get() : null);
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (previewModel != null) {
                        // read previewModel.title_color
                        previewModelTitleColorField = previewModel.title_color;
                    }
                    updateRegistration(5, previewModelTitleColorField);

                    previewModelTitleColor = safeUnbox(previewModelTitleColorField != null ? previewModelTitleColorField.get() : null);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (previewModel != null) {
                        // read previewModel.head_size
                        previewModelHeadSizeField = previewModel.head_size;
                    }
                    updateRegistration(6, previewModelHeadSizeField);

                    previewModelHeadSize = safeUnbox(previewModelHeadSizeField != null ? previewModelHeadSizeField.get() : null);
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (previewModel != null) {
                        // read previewModel.head_color
                        previewModelHeadColorField = previewModel.head_color;
                    }
                    updateRegistration(7, previewModelHeadColorField);

                    previewModelHeadColor = safeUnbox(previewModelHeadColorField != null ? previewModelHeadColorField.get() : null);
            }
        }
        // View writes come after all reads and use the same masks, so each view is touched only
        // when a value feeding it may have changed.
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, previewModelTitle);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, previewModelTime);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView1, previewModelTitleSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView2, previewModelTitleSize);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.changeTextColor(this.mboundView1, previewModelTitleColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.changeTextColor(this.mboundView2, previewModelTitleColor);
        }
        // Index i here matches previewModelHead[i], so heads entry 0 goes to mboundView3 and entry
        // 4 to mboundView7.
        android.widget.TextView[] heads = {this.mboundView3, this.mboundView4, this.mboundView5, this.mboundView6, this.mboundView7};
        if ((dirtyFlags & 0x302L) != 0) {

            for (int i = 0; i < 5; i++) {
                heads[i].setVisibility(previewModelHeadVisibility[i]);
                // Text is written even for a GONE head, which keeps each view's text in step with
                // the list.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(heads[i], previewModelHead[i]);
            }
        }
        if ((dirtyFlags & 0x340L) != 0) {

            for (android.widget.TextView head : heads) {
                androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(head, previewModelHeadSize);
            }
        }
        if ((dirtyFlags & 0x380L) != 0) {

            for (android.widget.TextView head : heads) {
                me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.changeTextColor(head, previewModelHeadColor);
            }
        }
        // Tested against 0x200 only: the layout manager is set on the constructor's pass and on
        // later invalidateAll calls, not when the model changes.
        if ((dirtyFlags & 0x200L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView8, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // No custom adapter, item ids, view-holder factory or differ config is passed; without
            // a model, both the item binding and the list are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView8, previewModelItemBinding, previewModelItemsField, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): previewModel.title
        flag 1 (0x2L): previewModel.heads
        flag 2 (0x4L): previewModel.time
        flag 3 (0x8L): previewModel.items
        flag 4 (0x10L): previewModel.title_size
        flag 5 (0x20L): previewModel.title_color
        flag 6 (0x40L): previewModel.head_size
        flag 7 (0x80L): previewModel.head_color
        flag 8 (0x100L): previewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
