/*
 * Binds one Student row of item_choose_face. The setters record which variables changed as bits in
 * mDirtyFlags and request a rebind; executeBindings later copies and clears those bits and pushes
 * only the affected values into the views. Bit 0x1 marks the click handler, 0x2 the student and
 * 0x4 a full refresh, which invalidateAll sets and which attaches the two click listeners. Both
 * listeners route through _internalCallbackOnClick, which reads the current fields at click time,
 * so changing the handler needs no view update. Every read and write of mDirtyFlags happens inside
 * synchronized(this).
 */
package com.dorlalor.ai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;
import com.dorlalor.ai.util.UserUtil;
import com.lib.base.entry.Student;
import com.lib.base.interfaces.OnItemClick;

import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

public class ItemChooseFaceBindingImpl extends ItemChooseFaceBinding implements com.dorlalor.ai.generated.callback.OnClickListener.Listener {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView5;

    public ItemChooseFaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the seven tagged views of the layout into an array, indexed in the
        // order the private constructor below casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemChooseFaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 1, 3, 4 and 6 are the public views passed to the base class, and 0, 2 and 5 are
        // kept as private fields below. Each view has its binding tag cleared once it is taken.
        super(bindingComponent, root, 0
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.itemFaceIvAvatar.setTag(null);
        this.itemFaceTvName.setTag(null);
        this.itemFaceTvNumber.setTag(null);
        this.itemFaceTvScore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.dorlalor.ai.generated.callback.OnClickListener(this, 1);
        mCallback22 = new com.dorlalor.ai.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty and schedules the first bind, which is when the listeners get
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet it matches both the 0x6 and 0x4 masks in executeBindings. A
                // full refresh therefore redraws the student views and re-attaches the listeners
                // without the per-variable bits.
                mDirtyFlags = 0x4L;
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
        if (33 == variableId) {
            setOnItemClick((OnItemClick) variable);
        }
        else if (57 == variableId) {
            setStudent((com.lib.base.entry.Student) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnItemClick(@Nullable OnItemClick OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers, then asks for a rebind. Bit 0x1 itself matches no mask in
        // executeBindings.
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setStudent(@Nullable Student Student) {
        this.mStudent = Student;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside the lock, so a setter that runs during the bind
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnItemClick onItemClick = mOnItemClick;
        Student student = mStudent;
        int studentMaleImplIcoSexMaleIcoSexFemale = 0;
        java.lang.String studentMFaceScore = null;
        java.lang.String studentGetUserAvatarStudentLocalPathStudentStudentPhoto = null;
        java.lang.String studentGetStudentName = null;
        java.lang.String studentGetExamNumber = null;

        // Runs when the student changed (0x2) or on a full refresh (0x4). With a null student
        // every string stays null and studentMaleImpl stays false, so the row shows empty texts
        // and the female icon.
        if((dirtyFlags & 0x6L) != 0) {
            String studentLocalPath = null;
            String studentStudentPhoto = null;
            boolean studentMaleImpl = false;
            if(student != null) {
                // read student.getExamNumber()
                studentGetExamNumber = student.getExamNumber();
                // read student.getLocalPath()
                studentLocalPath = student.getLocalPath();
                // read student.getStudentPhoto()
                studentStudentPhoto = student.getStudentPhoto();
                // read student.mFaceScore
                studentMFaceScore = student.mFaceScore;
                // read student.isMale()
                studentMaleImpl = student.isMale();
                // read student.getStudentName()
                studentGetStudentName = student.getStudentName();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(studentMaleImpl) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read UserUtil.getUserAvatar(student.getLocalPath(), student.getStudentPhoto())
            studentGetUserAvatarStudentLocalPathStudentStudentPhoto = UserUtil.getUserAvatar(studentLocalPath, studentStudentPhoto);
            // Example: isMale() true gives R.drawable.ico_sex_male; false, or a null student,
            // gives R.drawable.ico_sex_female.
            studentMaleImplIcoSexMaleIcoSexFemale = studentMaleImpl ? R.drawable.ico_sex_male : R.drawable.ico_sex_female;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The avatar is loaded from the computed path with R.mipmap.pic_ava_teacher_male
            // passed as the drawable argument. The gender icon passes a null path and only the
            // chosen drawable id.
            ViewAdapter.setImageUri(this.itemFaceIvAvatar, studentGetUserAvatarStudentLocalPathStudentStudentPhoto, R.mipmap.pic_ava_teacher_male);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemFaceTvName, studentGetStudentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemFaceTvNumber, studentGetExamNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemFaceTvScore, studentMFaceScore);
            ViewAdapter.setImageUri(this.mboundView2, (String) null, studentMaleImplIcoSexMaleIcoSexFemale);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full refresh, because the listeners are fixed objects created in
            // the constructor and need no re-attaching when variables change.
            this.mboundView0.setOnClickListener(mCallback21);
            this.mboundView5.setOnClickListener(mCallback22);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases behave the same: they call onItem with the current student, which may be
        // null, only when a handler is set. A click before setOnItemClick does nothing.
        switch(sourceId) {
            // callback impl #1
            case 1: {
                // localize variables for thread safety
                // student
                Student student = mStudent;
                // onItemClick
                OnItemClick onItemClick = mOnItemClick;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;

                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {
                    onItemClick.onItem(student);
                }
                break;
            }
            // callback impl #2
            case 2: {
                // localize variables for thread safety
                // student
                Student student = mStudent;
                // onItemClick
                OnItemClick onItemClick = mOnItemClick;
                // onItemClick != null
                boolean onItemClickJavaLangObjectNull = false;

                onItemClickJavaLangObjectNull = (onItemClick) != (null);
                if (onItemClickJavaLangObjectNull) {
                    onItemClick.onItem(student);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No bound variable is observable, so a field change never triggers a rebind.
        return false;
    }
    // Listeners
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback22;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
