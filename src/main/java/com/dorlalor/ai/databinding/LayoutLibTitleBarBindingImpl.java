/*
 * Pushes the fields of a TitleBarEntry into a title bar's views and routes clicks back to it.
 * setTitleBarEntry, invalidateAll and onFieldChange only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes those bits, reads the entry and applies text, start
 * drawables and visibility to the affected views. Three observable fields of the entry
 * (rightIcon2, right3 and mRightView) are watched in local slots 0, 1 and 2, so a change to one of
 * them refreshes only the views that depend on it. All six click listeners call the entry's
 * onClick with the clicked view.
 */
package com.dorlalor.ai.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorlalor.ai.BR;
import com.dorlalor.ai.entity.TitleBarEntry;
import com.lib.base.widget.adapter.ViewAdapter;

import me.goldze.mvvmhabit.utils.StringUtils;

public class LayoutLibTitleBarBindingImpl extends LayoutLibTitleBarBinding implements com.dorlalor.ai.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Each listener below carries a source id from 1 to 6 that _internalCallbackOnClick switches
     * on. The listeners are built once and attached only during a full rebind.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback11;
    @NonNull
    private final android.view.View.OnClickListener mCallback12;
    @NonNull
    private final android.view.View.OnClickListener mCallback9;
    @NonNull
    private final android.view.View.OnClickListener mCallback8;
    @NonNull
    private final android.view.View.OnClickListener mCallback10;
    @NonNull
    private final android.view.View.OnClickListener mCallback7;

    /**
     * Maps eight views from the inflated root. There are no included layouts and no id-only views,
     * so both static tables are null.
     */
    public LayoutLibTitleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutLibTitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots that updateRegistration uses in executeBindings.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.layoutBtnRight.setTag(null);
        this.layoutBtnRight2.setTag(null);
        this.layoutBtnRight3.setTag(null);
        this.layoutBtnRight4.setTag(null);
        this.layoutClContainer.setTag(null);
        this.layoutFlContainer.setTag(null);
        this.layoutTvBack.setTag(null);
        this.layoutTvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.dorlalor.ai.generated.callback.OnClickListener(this, 5);
        mCallback12 = new com.dorlalor.ai.generated.callback.OnClickListener(this, 6);
        mCallback9 = new com.dorlalor.ai.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.dorlalor.ai.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.dorlalor.ai.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.dorlalor.ai.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x10, so the first executeBindings does a full bind that also attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (60 == variableId) {
            setTitleBarEntry((com.dorlalor.ai.entity.TitleBarEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleBarEntry(@Nullable com.dorlalor.ai.entity.TitleBarEntry TitleBarEntry) {
        this.mTitleBarEntry = TitleBarEntry;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarEntryRightIcon2((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeTitleBarEntryRight3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTitleBarEntryMRightView((androidx.databinding.ObservableField<android.view.View>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification sets bit 0x1 and reports the change. Any other field id is
     * ignored.
     */
    private boolean onChangeTitleBarEntryRightIcon2(androidx.databinding.ObservableInt TitleBarEntryRightIcon2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, which reruns the right3 text and layoutBtnRight3 visibility steps in
     * executeBindings.
     */
    private boolean onChangeTitleBarEntryRight3(androidx.databinding.ObservableField<java.lang.String> TitleBarEntryRight3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4, which reruns only the addRightView step for layoutFlContainer.
     */
    private boolean onChangeTitleBarEntryMRightView(androidx.databinding.ObservableField<android.view.View> TitleBarEntryMRightView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleBarEntry titleBarEntry = mTitleBarEntry;
        java.lang.String titleBarEntryTitle = null;
        java.lang.String titleBarEntryRight = null;
        java.lang.String titleBarEntryRight2 = null;
        java.lang.String titleBarEntryRight4 = null;
        java.lang.String titleBarEntryLeft = null;
        java.lang.String titleBarEntryRight3Get = null;
        boolean titleBarEntryRightHide = false;
        boolean titleBarEntryRightShown = false;
        boolean isNotEmptyTbeLeft = false;
        boolean isNotEmptyTbeRight2 = false;
        boolean isNotEmptyTbeRight3 = false;
        boolean isNotEmptyTbeTitle = false;
        int titleBarEntryRightIcon = 0;
        int titleBarEntryBackIcon = 0;
        int titleBarEntryRightIcon2Get = 0;
        Drawable titleBarEntryDrawableTbeRightIcon = null;
        Drawable titleBarEntryDrawableTbeBackIcon = null;
        Drawable titleBarEntryDrawableTbeRightIcon2 = null;
        ObservableInt titleBarEntryRightIcon2 = null;
        ObservableField<java.lang.String> titleBarEntryRight3 = null;
        ObservableField<View> titleBarEntryMRightView = null;
        View titleBarEntryMRightViewGet = null;

        // Example: setTitleBarEntry alone gives 0x8. That is nonzero here, and the 0x18, 0x19,
        // 0x1b and 0x1c masks all include 0x8, so every value is re-read and every observable
        // re-registered.
        if ((dirtyFlags & 0x1fL) != 0) {

            // The plain getters are read only when the entry itself changed or everything was
            // invalidated. A lone observable change skips them, and the views that use them are
            // not touched either.
            if ((dirtyFlags & 0x18L) != 0) {
                if (titleBarEntry != null) {
                    titleBarEntryRight = titleBarEntry.getRight();
                    titleBarEntryRight2 = titleBarEntry.getRight2();
                    titleBarEntryRight4 = titleBarEntry.getRight4();
                    titleBarEntryRightHide = titleBarEntry.isRightHide();
                    titleBarEntryLeft = titleBarEntry.getLeft();
                    titleBarEntryRightIcon = titleBarEntry.getRightIcon();
                    titleBarEntryTitle = titleBarEntry.getTitle();
                    titleBarEntryBackIcon = titleBarEntry.getBackIcon();
                }
                isNotEmptyTbeRight2 = !StringUtils.isEmpty(titleBarEntryRight2);
                titleBarEntryRightShown = !titleBarEntryRightHide;
                isNotEmptyTbeLeft = !StringUtils.isEmpty(titleBarEntryLeft);
                isNotEmptyTbeTitle = !StringUtils.isEmpty(titleBarEntryTitle);
                // 0x40/0x400: right buttons shown, 0x20/0x200: right buttons hidden
                if((dirtyFlags & 0x18L) != 0) {
                    if(titleBarEntryRightShown) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }

                // A null entry leaves both drawables null, which clears the start drawables of
                // layoutBtnRight2 and layoutTvBack.
                if (titleBarEntry != null) {
                    // read titleBarEntry.getDrawable(titleBarEntry.rightIcon)
                    titleBarEntryDrawableTbeRightIcon = titleBarEntry.getDrawable(titleBarEntryRightIcon);
                    // read titleBarEntry.getDrawable(titleBarEntry.backIcon)
                    titleBarEntryDrawableTbeBackIcon = titleBarEntry.getDrawable(titleBarEntryBackIcon);
                }
                // 0x100: left text present, 0x80: fall back to isShowBackIcon()
                if((dirtyFlags & 0x18L) != 0) {
                    if(isNotEmptyTbeLeft) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }

            // Runs when rightIcon2 fired (0x1) or the entry changed, and turns the current int
            // into the start drawable of layoutBtnRight3.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (titleBarEntry != null) {
                        // read titleBarEntry.rightIcon2
                        titleBarEntryRightIcon2 = titleBarEntry.getRightIcon2();
                    }
                    // Registering slot 0 makes later changes to rightIcon2 reach onFieldChange. A
                    // null observable registers nothing.
                    updateRegistration(0, titleBarEntryRightIcon2);


                    if (titleBarEntryRightIcon2 != null) {
                        // read titleBarEntry.rightIcon2.get()
                        titleBarEntryRightIcon2Get = titleBarEntryRightIcon2.get();
                    }


                    if (titleBarEntry != null) {
                        // read titleBarEntry.getDrawable(titleBarEntry.rightIcon2.get())
                        titleBarEntryDrawableTbeRightIcon2 = titleBarEntry.getDrawable(titleBarEntryRightIcon2Get);
                    }
            }
            // The 0x1b mask also includes 0x1, because layoutBtnRight3 visibility can fall back to
            // rightIcon2 and must be rechecked when that icon changes.
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (titleBarEntry != null) {
                        // read titleBarEntry.right3
                        titleBarEntryRight3 = titleBarEntry.getRight3();
                    }
                    updateRegistration(1, titleBarEntryRight3);


                    if (titleBarEntryRight3 != null) {
                        // read titleBarEntry.right3.get()
                        titleBarEntryRight3Get = titleBarEntryRight3.get();
                    }


                    // If right3 has text, layoutBtnRight3 is visible. Otherwise bit 0x800 makes
                    // the code below check whether rightIcon2 is nonzero.
                    isNotEmptyTbeRight3 = !StringUtils.isEmpty(titleBarEntryRight3Get);
                    // 0x1000: right3 text present, 0x800: fall back to rightIcon2
                    if((dirtyFlags & 0x1bL) != 0) {
                        if(isNotEmptyTbeRight3) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (titleBarEntry != null) {
                        // read titleBarEntry.getMRightView()
                        titleBarEntryMRightView = titleBarEntry.getMRightView();
                    }
                    // Slot 2 follows mRightView, so setting a new view in it re-runs addRightView
                    // on layoutFlContainer.
                    updateRegistration(2, titleBarEntryMRightView);


                    if (titleBarEntryMRightView != null) {
                        // read titleBarEntry.getMRightView().get()
                        titleBarEntryMRightViewGet = titleBarEntryMRightView.get();
                    }
            }
        }
        // batch finished
        boolean isNotEmptyTbeRight = (dirtyFlags & 0x400L) != 0 ? !StringUtils.isEmpty(titleBarEntryRight) : false;
        boolean layoutTvBackVisible = false;
        boolean rightIcon2NonZero = false;
        // Reads rightIcon2 again here because this step can run when only right3 changed (0x2), a
        // case in which the 0x19 block above did not read it. The call also keeps slot 0
        // registered.
        if ((dirtyFlags & 0x800L) != 0) {
            if (titleBarEntry != null) {
                titleBarEntryRightIcon2 = titleBarEntry.getRightIcon2();
            }
            updateRegistration(0, titleBarEntryRightIcon2);
            // A null rightIcon2 observable leaves the value at 0, which counts as no icon.
            // Example: right3 is empty and rightIcon2 is 0, so layoutBtnRight3 is hidden.
            rightIcon2NonZero = (titleBarEntryRightIcon2 != null ? titleBarEntryRightIcon2.get() : titleBarEntryRightIcon2Get) != 0;
        }
        boolean isNotEmptyTbeRight4 = false;
        if ((dirtyFlags & 0x40L) != 0) {
            isNotEmptyTbeRight4 = !StringUtils.isEmpty(titleBarEntryRight4);
        }
        // isShowBackIcon is asked only when the left text is empty (0x80). Non-empty left text
        // alone keeps layoutTvBack visible.
        boolean titleBarEntryShowBackIcon = (dirtyFlags & 0x80L) != 0 && titleBarEntry != null ? titleBarEntry.isShowBackIcon() : false;
        boolean layoutBtnRight4Visible = false;
        boolean layoutBtnRightVisible = false;
        if ((dirtyFlags & 0x18L) != 0) {
            layoutTvBackVisible = isNotEmptyTbeLeft ? true : titleBarEntryShowBackIcon;
            layoutBtnRight4Visible = titleBarEntryRightShown ? isNotEmptyTbeRight4 : false;
            layoutBtnRightVisible = titleBarEntryRightShown ? isNotEmptyTbeRight : false;
        }
        // Visible when right3 has text. Otherwise visible only if rightIcon2 is nonzero.
        boolean layoutBtnRight3Visible = (dirtyFlags & 0x1bL) != 0 ? (isNotEmptyTbeRight3 ? true : rightIcon2NonZero) : false;

        // Listeners are attached only on a full refresh. They read mTitleBarEntry when clicked, so
        // replacing the entry does not require attaching them again.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.layoutBtnRight.setOnClickListener(mCallback9);
            this.layoutBtnRight2.setOnClickListener(mCallback11);
            this.layoutBtnRight3.setOnClickListener(mCallback12);
            this.layoutBtnRight4.setOnClickListener(mCallback10);
            this.layoutTvBack.setOnClickListener(mCallback8);
            this.layoutTvTitle.setOnClickListener(mCallback7);
        }
        // Visibility of layoutBtnRight2 follows only its text and ignores rightHide, unlike
        // layoutBtnRight and layoutBtnRight4.
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.layoutBtnRight, titleBarEntryRight);
            ViewAdapter.isVisible(this.layoutBtnRight, layoutBtnRightVisible);
            // The drawable comes from rightIcon, while layoutTvBack uses backIcon.
            TextViewBindingAdapter.setDrawableStart(this.layoutBtnRight2, titleBarEntryDrawableTbeRightIcon);
            TextViewBindingAdapter.setText(this.layoutBtnRight2, titleBarEntryRight2);
            ViewAdapter.isVisible(this.layoutBtnRight2, isNotEmptyTbeRight2);
            TextViewBindingAdapter.setText(this.layoutBtnRight4, titleBarEntryRight4);
            ViewAdapter.isVisible(this.layoutBtnRight4, layoutBtnRight4Visible);
            TextViewBindingAdapter.setDrawableStart(this.layoutTvBack, titleBarEntryDrawableTbeBackIcon);
            TextViewBindingAdapter.setText(this.layoutTvBack, titleBarEntryLeft);
            ViewAdapter.isVisible(this.layoutTvBack, layoutTvBackVisible);
            TextViewBindingAdapter.setText(this.layoutTvTitle, titleBarEntryTitle);
            ViewAdapter.isVisible(this.layoutTvTitle, isNotEmptyTbeTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            TextViewBindingAdapter.setDrawableStart(this.layoutBtnRight3, titleBarEntryDrawableTbeRightIcon2);
        }
        // Mask 0x1a leaves out 0x1, so a change to rightIcon2 alone does not reset the text of
        // layoutBtnRight3.
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.layoutBtnRight3, titleBarEntryRight3Get);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // api target 1

            ViewAdapter.isVisible(this.layoutBtnRight3, layoutBtnRight3Visible);
        }
        // Calls the static TitleBarEntry.addRightView with the container and the current content
        // of mRightView, which may be null.
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            TitleBarEntry.addRightView(this.layoutFlContainer, titleBarEntryMRightViewGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // titleBarEntry != null ? true : false
                boolean titleBarEntryCallbackAdd = false;
                // titleBarEntry
                com.dorlalor.ai.entity.TitleBarEntry titleBarEntry = mTitleBarEntry;



                titleBarEntryCallbackAdd = (titleBarEntry) != (null);
                if (titleBarEntryCallbackAdd) {


                    titleBarEntry.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // titleBarEntry != null ? true : false
                boolean titleBarEntryCallbackAdd1 = false;
                // titleBarEntry
                com.dorlalor.ai.entity.TitleBarEntry titleBarEntry = mTitleBarEntry;



                titleBarEntryCallbackAdd1 = (titleBarEntry) != (null);
                if (titleBarEntryCallbackAdd1) {


                    titleBarEntry.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // titleBarEntry != null ? true : false
                boolean titleBarEntryCallbackAdd2 = false;
                // titleBarEntry
                com.dorlalor.ai.entity.TitleBarEntry titleBarEntry = mTitleBarEntry;



                titleBarEntryCallbackAdd2 = (titleBarEntry) != (null);
                if (titleBarEntryCallbackAdd2) {


                    titleBarEntry.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // titleBarEntry != null ? true : false
                boolean titleBarEntryCallbackAdd3 = false;
                // titleBarEntry
                com.dorlalor.ai.entity.TitleBarEntry titleBarEntry = mTitleBarEntry;



                titleBarEntryCallbackAdd3 = (titleBarEntry) != (null);
                if (titleBarEntryCallbackAdd3) {


                    titleBarEntry.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // titleBarEntry != null ? true : false
                boolean titleBarEntryCallbackAdd4 = false;
                // titleBarEntry
                com.dorlalor.ai.entity.TitleBarEntry titleBarEntry = mTitleBarEntry;



                titleBarEntryCallbackAdd4 = (titleBarEntry) != (null);
                if (titleBarEntryCallbackAdd4) {


                    titleBarEntry.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // titleBarEntry != null ? true : false
                boolean titleBarEntryCallbackAdd5 = false;
                // titleBarEntry
                com.dorlalor.ai.entity.TitleBarEntry titleBarEntry = mTitleBarEntry;



                titleBarEntryCallbackAdd5 = (titleBarEntry) != (null);
                if (titleBarEntryCallbackAdd5) {


                    titleBarEntry.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
