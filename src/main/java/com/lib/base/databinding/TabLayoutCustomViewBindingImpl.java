/*
 * Pushes a TabBean's four observable values onto the tab title and a SuperTextView, rebinding only
 * the parts whose source changed. Each observable, namely sub, title, isSelected and statue, owns
 * local field id 0 to 3 and dirty bit 0x1 to 0x8. setBean sets 0x10 and invalidateAll sets 0x20,
 * and onFieldChange turns listener callbacks into the four lower bits. executeBindings snapshots
 * and clears the bits under the lock, re-reads and re-registers only the affected observables,
 * then writes text, visibility, color and style.
 */
package com.lib.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lib.base.BR;

public class TabLayoutCustomViewBindingImpl extends TabLayoutCustomViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id mapping, mapBindings places views by their binding positions alone.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This view shows bean.sub, and its visibility follows whether that text is non-empty.
     */
    @NonNull
    private final com.coorchice.library.SuperTextView mboundView2;

    public TabLayoutCustomViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the title at 1 and the SuperTextView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TabLayoutCustomViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four local fields are the registration slots 0 to 3 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.coorchice.library.SuperTextView) bindings[2];
        this.mboundView2.setTag(null);
        // Each bound view's tag is cleared after mapping, before setRootTag.
        this.tabTvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every write mask in executeBindings (0x31, 0x32, 0x34, 0x38) contains 0x20, so a
                // full invalidate reruns every branch.
                mDirtyFlags = 0x20L;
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
        // Only BR.bean is accepted; any other id returns false to signal that the variable does
        // not belong to this layout.
        if (BR.bean == variableId) {
            setBean((com.lib.base.widget.bean.TabBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.lib.base.widget.bean.TabBean Bean) {
        // The bean is stored before the flag is set, so a pass that sees 0x10 reads the new bean.
        // Because 0x10 appears in every mask, a new bean refreshes all four values and moves the
        // listeners to its observables.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 sub, 1 title, 2 isSelected, 3
        // statue; any other id changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeBeanSub((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBeanTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBeanIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeBeanStatue((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBeanSub(androidx.databinding.ObservableField<java.lang.String> Bean, int fieldId) {
        // Calling set() on an ObservableField reports BR._all, so this is the path a value change
        // takes; returning true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeanTitle(androidx.databinding.ObservableField<java.lang.String> Bean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeanIsSelected(androidx.databinding.ObservableBoolean Bean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeanStatue(androidx.databinding.ObservableInt Bean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change arriving mid-pass sets fresh bits and
        // triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanSub = null;
        boolean beanSubNotEmpty = false;
        com.lib.base.widget.bean.TabBean bean = mBean;
        int beanStatueGet = 0;
        androidx.databinding.ObservableInt beanStatue = null;
        androidx.databinding.ObservableBoolean beanIsSelected = null;
        androidx.databinding.ObservableField<java.lang.String> beanSub1 = null;
        androidx.databinding.ObservableField<java.lang.String> beanTitle = null;
        int beanTitleColor = 0;
        java.lang.String beanTitle1 = null;

        // 0x3f is the union of all six bits; when none is set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is sub 0x1, bean 0x10 and all 0x20. For example, a title-only change sets 0x2,
            // and 0x2 & 0x31 is 0, so sub is not re-read.
            if ((dirtyFlags & 0x31L) != 0) {
                if (bean != null) {
                    // read bean.sub
                    beanSub1 = bean.getSub();
                }
                // This moves the slot 0 listener to the current sub field, or drops it when that
                // field is null, so later set() calls reach onChangeBeanSub.
                updateRegistration(0, beanSub1);
                if (beanSub1 != null) {
                    // read bean.sub.get()
                    beanSub = beanSub1.get();
                }
                // A null or empty sub yields false.
                beanSubNotEmpty = !android.text.TextUtils.isEmpty(beanSub);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (bean != null) {
                    // read bean.title
                    beanTitle = bean.getTitle();
                }
                updateRegistration(1, beanTitle);
                if (beanTitle != null) {
                    // read bean.title.get()
                    beanTitle1 = beanTitle.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (bean != null) {
                    // read bean.isSelected
                    beanIsSelected = bean.isSelected();
                }
                updateRegistration(2, beanIsSelected);
                if (beanIsSelected != null) {
                    beanIsSelected.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (bean != null) {
                    // read bean.statue
                    beanStatue = bean.getStatue();
                }
                // Registering even a null statue removes any listener left from a previous bean.
                updateRegistration(3, beanStatue);
                if (beanStatue != null) {
                    // read bean.statue.get()
                    beanStatueGet = beanStatue.get();
                }
                // When statue is null, beanStatueGet stays 0 and the color comes from
                // getTitleColor(0); when bean is null, the color stays 0.
                if (bean != null) {
                    // read bean.getTitleColor(bean.statue.get())
                    beanTitleColor = bean.getTitleColor(beanStatueGet);
                }
            }
        }
        // Each write block uses the same mask as its read block, so a view changes only when its
        // source bit, the bean bit or the invalidate bit was set.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanSub);
            com.lib.base.widget.adapter.ViewAdapter.isVisible2(this.mboundView2, beanSubNotEmpty);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The ObservableInt itself, possibly null, is handed over rather than its value.
            com.lib.base.widget.bean.TabBean.setStvSolid(this.mboundView2, beanStatue);
            this.tabTvTitle.setTextColor(beanTitleColor);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // beanTitle1 is null when the bean or its title field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tabTvTitle, beanTitle1);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Receives the ObservableBoolean object, possibly null, rather than its boolean value.
            com.lib.base.widget.bean.TabBean.setStvStyle(this.tabTvTitle, beanIsSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean.sub
        flag 1 (0x2L): bean.title
        flag 2 (0x4L): bean.isSelected
        flag 3 (0x8L): bean.statue
        flag 4 (0x10L): bean
        flag 5 (0x20L): null
    flag mapping end*/
}
