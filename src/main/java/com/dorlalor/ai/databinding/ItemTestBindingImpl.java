/*
 * Binds one test-result row: a TestItem's plain values (name, sex, student number, beixin, photo,
 * score visibility) and five observables (run timing, score, end qs, background color, score icon)
 * are pushed into ten views, and a click on llItem passes the model to an OnItemClick. Setters and
 * observable callbacks OR bits into mDirtyFlags and request a rebind, and executeBindings takes
 * and clears them and refreshes only the matching views. Bits 0x1 to 0x10 are observable slots 0
 * to 4 in that order, 0x20 is the click handler, 0x40 a new model and 0x80 a full refresh.
 */
package com.dorlalor.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlalor.ai.R;

public class ItemTestBindingImpl extends ItemTestBinding implements com.dorlalor.ai.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final View.OnClickListener mCallback14;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 10 views, which the private constructor maps by index 0 to 9 onto
        // llItem, ivAvatar, tvBeixin, tvStuNum, tvName, tvSex, tvQs, tvRes, ivGrade and tvScore.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not the array index. 5 is the
        // number of watched observable slots, one for each onFieldChange case.
        super(bindingComponent, root, 5
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.ivAvatar.setTag(null);
        this.ivGrade.setTag(null);
        this.llItem.setTag(null);
        this.tvBeixin.setTag(null);
        this.tvName.setTag(null);
        this.tvQs.setTag(null);
        this.tvRes.setTag(null);
        this.tvScore.setTag(null);
        this.tvSex.setTag(null);
        this.tvStuNum.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.dorlalor.ai.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings, so one full pass refreshes all
                // ten views and attaches the click listener.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bit 0x20 alone still counts as pending, although no view depends on it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (33 == variableId) {
            setOnItemClick((com.lib.base.interfaces.OnItemClick) variable);
        }
        else if (58 == variableId) {
            setTItemModel((com.dorlalor.ai.bean.TestItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is left out of every executeBindings mask, so a new handler redraws nothing, and
     * the click callback picks it up from mOnItemClick when clicked.
     */
    public void setOnItemClick(@Nullable com.lib.base.interfaces.OnItemClick OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is in every model mask, so a new TestItem re-reads all values and moves the five
     * slot registrations to its observables.
     */
    public void setTItemModel(@Nullable com.dorlalor.ai.bean.TestItem TItemModel) {
        this.mTItemModel = TItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot index matches the updateRegistration call that watched that observable in
        // executeBindings, and a true return makes the runtime schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTItemModelMRunTiming((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTItemModelMScore((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTItemModelMEndQs((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeTItemModelMBgColor((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeTItemModelMScoreIcon((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTItemModelMRunTiming(androidx.databinding.ObservableField<java.lang.String> TItemModelMRunTiming, int fieldId) {
        // Only fieldId 0 marks a change. The four handlers below follow the same rule with bits
        // 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTItemModelMScore(androidx.databinding.ObservableField<java.lang.String> TItemModelMScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTItemModelMEndQs(androidx.databinding.ObservableInt TItemModelMEndQs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTItemModelMBgColor(androidx.databinding.ObservableInt TItemModelMBgColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTItemModelMScoreIcon(androidx.databinding.ObservableInt TItemModelMScoreIcon, int fieldId) {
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
        // The flags are swapped out under the lock, so a change reported mid-pass sets new bits
        // for a later pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lib.base.interfaces.OnItemClick onItemClick = mOnItemClick;
        java.lang.String TItemModelMRunTimingGet = null;
        java.lang.String TItemModelGetStudentPhotoJavaLangStringNullIvAvatarAndroidStringEmpty = null;
        java.lang.String TItemModelMScoreGet = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxTItemModelMEndQs = null;
        int androidxDatabindingViewDataBindingSafeUnboxTItemModelIsBoyViewIvAvatarAndroidMipmapPicAvaTeacherMaleViewIvAvatarAndroidMipmapPicAvaTeacherFemale = 0;
        java.lang.String TItemModelGetSexStr = null;
        int TItemModelMScoreIconGet = 0;
        com.dorlalor.ai.bean.TestItem TItemModel = mTItemModel;
        java.lang.String TItemModelGetStuNum = null;
        androidx.databinding.ObservableField<java.lang.String> TItemModelMRunTiming = null;
        androidx.databinding.ObservableField<java.lang.String> TItemModelMScore = null;
        androidx.databinding.ObservableInt TItemModelMEndQs = null;
        boolean TItemModelIsBoy = false;
        int TItemModelMBgColorGet = 0;
        boolean TItemModelIsShowScore = false;
        java.lang.String TItemModelGetStudentPhotoJavaLangStringNullTItemModelGetLocalPathIvAvatarAndroidStringEmpty = null;
        java.lang.String TItemModelGetName = null;
        java.lang.String TItemModelGetBeixin = null;
        androidx.databinding.ObservableInt TItemModelMScoreIcon = null;
        androidx.databinding.ObservableInt TItemModelMBgColor = null;
        java.lang.String TItemModelGetLocalPath = null;

        // 0xdf is every bit except 0x20, so a pass caused only by a new click handler reads
        // nothing from the model.
        if ((dirtyFlags & 0xdfL) != 0) {


            // The plain getters are read only on a new model or full refresh, so changing the
            // name, sex or photo inside the same TestItem shows nothing until setTItemModel or
            // invalidateAll runs.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (TItemModel != null) {
                        // read TItemModel.showScore
                        TItemModelIsShowScore = TItemModel.isShowScore();
                        // read TItemModel.getStudentPhoto()
                        TItemModelGetStudentPhotoJavaLangStringNullTItemModelGetLocalPathIvAvatarAndroidStringEmpty = TItemModel.getStudentPhoto();
                        // read TItemModel.getSexStr()
                        TItemModelGetSexStr = TItemModel.getSexStr();
                        // read TItemModel.getName()
                        TItemModelGetName = TItemModel.getName();
                        // read TItemModel.isBoy()
                        TItemModelIsBoy = TItemModel.isBoy();
                        // read TItemModel.getLocalPath()
                        TItemModelGetLocalPath = TItemModel.getLocalPath();
                        // read TItemModel.getStuNum()
                        TItemModelGetStuNum = TItemModel.getStuNum();
                        // read TItemModel.getBeixin()
                        TItemModelGetBeixin = TItemModel.getBeixin();
                    }
                // isBoy picks pic_ava_teacher_male, and false (also the null-model case) picks
                // pic_ava_teacher_female. UserUtil.getUserAvatar receives the local path, then the
                // student photo, and both results go to ivAvatar together.
                if((dirtyFlags & 0xc0L) != 0) {
                    if(TItemModelIsBoy) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read TItemModel.isBoy() ? R.mipmap.pic_ava_teacher_male : R.mipmap.pic_ava_teacher_female
                    androidxDatabindingViewDataBindingSafeUnboxTItemModelIsBoyViewIvAvatarAndroidMipmapPicAvaTeacherMaleViewIvAvatarAndroidMipmapPicAvaTeacherFemale = ((TItemModelIsBoy) ? (R.mipmap.pic_ava_teacher_male) : (R.mipmap.pic_ava_teacher_female));
                // read UserUtil.getUserAvatar(TItemModel.getLocalPath(), TItemModel.getStudentPhoto())
                TItemModelGetStudentPhotoJavaLangStringNullIvAvatarAndroidStringEmpty = com.dorlalor.ai.util.UserUtil.getUserAvatar(TItemModelGetLocalPath, TItemModelGetStudentPhotoJavaLangStringNullTItemModelGetLocalPathIvAvatarAndroidStringEmpty);
            }
            // Example: a set on mRunTiming raises bit 0x1. Of the masks here only 0xdf and 0xc1
            // contain it, so only run timing is re-read and only tvRes is rewritten.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (TItemModel != null) {
                        // read TItemModel.mRunTiming
                        TItemModelMRunTiming = TItemModel.getMRunTiming();
                    }
                    // This watches run timing in slot 0, so its later sets arrive as onFieldChange
                    // case 0.
                    updateRegistration(0, TItemModelMRunTiming);


                    if (TItemModelMRunTiming != null) {
                        // read TItemModel.mRunTiming.get()
                        TItemModelMRunTimingGet = TItemModelMRunTiming.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (TItemModel != null) {
                        // read TItemModel.mScore
                        TItemModelMScore = TItemModel.getMScore();
                    }
                    // Score text tracks slot 1 alone, so a set on mScore updates tvScore and no
                    // other view.
                    updateRegistration(1, TItemModelMScore);


                    if (TItemModelMScore != null) {
                        // read TItemModel.mScore.get()
                        TItemModelMScoreGet = TItemModelMScore.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (TItemModel != null) {
                        // read TItemModel.mEndQs
                        TItemModelMEndQs = TItemModel.getMEndQs();
                    }
                    // Unlike the other observables, a null mEndQs still yields text:
                    // String.valueOf receives 0, so tvQs shows "0", and an end qs of 12 shows
                    // "12".
                    updateRegistration(2, TItemModelMEndQs);


                // read String.valueOf(TItemModel.mEndQs.get())
                androidxDatabindingViewDataBindingSafeUnboxTItemModelMEndQs = java.lang.String.valueOf(TItemModelMEndQs != null ? TItemModelMEndQs.get() : 0);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (TItemModel != null) {
                        // read TItemModel.mBgColor
                        TItemModelMBgColor = TItemModel.getMBgColor();
                    }
                    // The background color int from slot 3 is later passed unchanged to llItem's
                    // changeTextColor, and a null observable gives 0.
                    updateRegistration(3, TItemModelMBgColor);


                    if (TItemModelMBgColor != null) {
                        // read TItemModel.mBgColor.get()
                        TItemModelMBgColorGet = TItemModelMBgColor.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (TItemModel != null) {
                        // read TItemModel.mScoreIcon
                        TItemModelMScoreIcon = TItemModel.getMScoreIcon();
                    }
                    // The score icon int later goes to ivGrade through setImageUri with a null
                    // URI, and a null observable gives 0.
                    updateRegistration(4, TItemModelMScoreIcon);


                    if (TItemModelMScoreIcon != null) {
                        // read TItemModel.mScoreIcon.get()
                        TItemModelMScoreIconGet = TItemModelMScoreIcon.get();
                    }
            }
        }
        // All plain-value views refresh together under 0xc0. tvScore's visibility follows
        // showScore here, while its text follows the mScore slot under 0xc2.
        if ((dirtyFlags & 0xc0L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.ivAvatar, TItemModelGetStudentPhotoJavaLangStringNullIvAvatarAndroidStringEmpty, androidxDatabindingViewDataBindingSafeUnboxTItemModelIsBoyViewIvAvatarAndroidMipmapPicAvaTeacherMaleViewIvAvatarAndroidMipmapPicAvaTeacherFemale);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBeixin, TItemModelGetBeixin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, TItemModelGetName);
            com.lib.base.widget.adapter.ViewAdapter.isVisible(this.tvScore, TItemModelIsShowScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSex, TItemModelGetSexStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStuNum, TItemModelGetStuNum);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.ivGrade, (String)null, TItemModelMScoreIconGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.viewgroup.ViewAdapter.changeTextColor(this.llItem, TItemModelMBgColorGet);
        }
        // Attached only on a full refresh, since the listener object itself never changes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.llItem.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQs, androidxDatabindingViewDataBindingSafeUnboxTItemModelMEndQs);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRes, TItemModelMRunTimingGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScore, TItemModelMScoreGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // onItemClick
        com.lib.base.interfaces.OnItemClick onItemClick = mOnItemClick;
        // TItemModel
        com.dorlalor.ai.bean.TestItem TItemModel = mTItemModel;
        // onItemClick != null
        boolean onItemClickJavaLangObjectNull = false;



        // Handler and model are read at click time. A null handler makes the click a no-op, and a
        // null model is passed to onItem as is.
        onItemClickJavaLangObjectNull = (onItemClick) != (null);
        if (onItemClickJavaLangObjectNull) {




            onItemClick.onItem(TItemModel);
        }
    }
}
