/*
 * Binds a report screen to a student record, a title-bar entry and a report view model. It fills
 * the name, school, grade, class and exam-number texts, a photo and a sex icon, shows three
 * observable report values, and passes the title entry and the view model to two included
 * bindings. Each setter or observable-field callback sets one bit in a 64-bit dirty mask and asks
 * for a rebind. executeBindings takes and clears that mask under the object lock, then reads and
 * writes only what the set bits cover. The constructor maps the views first and ends with
 * invalidateAll, so the first pass writes every view.
 */
package com.dorlalor.ai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorlalor.ai.BR;
import com.dorlalor.ai.R;

public class ActivityReportBindingImpl extends ActivityReportBinding {

    /**
     * Describes the included layouts: slot 0 holds the right-hand report layout at binding index
     * 13, and slot 1 holds the title bar at index 12.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two chart view ids to indices 14 and 15, so mapBindings can find them by id;
     * neither chart is written by executeBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size of 16 equals the count passed to mapBindings, so every index from 0 through 15
        // used in the constructor's casts has a slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"layout_right_report"},
            new int[] {13},
            new int[] {R.layout.layout_right_report});
        sIncludes.setIncludes(1, 
            new String[] {"layout_lib_title_bar"},
            new int[] {12},
            new int[] {R.layout.layout_lib_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line1, 14);
        sViewsWithIds.put(R.id.line2, 15);
    }
    /**
     * The sex-icon image at binding index 4; it is kept here because the superclass constructor is
     * given no slot for index 4.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;

    public ActivityReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observed-field ids, matching cases 0 through 4 in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[2]
            , (com.dorlalor.ai.databinding.LayoutRightReportBinding) bindings[13]
            , (com.dorlalor.ai.databinding.LayoutLibTitleBarBinding) bindings[12]
            , (com.github.mikephil.charting.charts.LineChart) bindings[14]
            , (com.github.mikephil.charting.charts.LineChart) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // mapBindings found these views through their tags; each tag is reset to null once its
        // view has been mapped.
        this.actReportRanking.setTag(null);
        this.actReportScore.setTag(null);
        this.actReportTime.setTag(null);
        this.clContent.setTag(null);
        this.drawerlayout.setTag(null);
        this.ivPhoto.setTag(null);
        // Links the included title-bar and drawer bindings to this one, so they are handled as
        // part of this binding.
        setContainedBinding(this.layoutDrawerRight);
        setContainedBinding(this.libTitleBar);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvClass.setTag(null);
        this.tvExamnumber.setTag(null);
        this.tvGrade.setTag(null);
        this.tvName.setTag(null);
        this.tvSchool.setTag(null);
        // Stores this binding on the root view, so it can be looked up from the root later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 (flag 8) is set by no setter, yet every mask tested in executeBindings
                // (0x120, 0x182, 0x188, 0x190, 0x180, 0x140) contains it, so this single bit makes
                // the next pass refresh everything.
                mDirtyFlags = 0x100L;
        }
        // The included bindings are invalidated as well, so the same pass also refreshes them.
        libTitleBar.invalidateAll();
        layoutDrawerRight.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (libTitleBar.hasPendingBindings()) {
            return true;
        }
        if (layoutDrawerRight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setStu((com.lib.base.entry.Student) variable);
        }
        else if (61 == variableId) {
            setTitleEntry((com.dorlalor.ai.entity.TitleBarEntry) variable);
        }
        else if (44 == variableId) {
            setReportViewModel((com.dorlalor.ai.viewmodel.ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the student before setting bit 0x20, so the rebind reads the new value; mask 0x120
     * then redoes every student-derived view.
     */
    public void setStu(@Nullable com.lib.base.entry.Student Stu) {
        this.mStu = Stu;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Uses 55, the same id that setVariable maps to this setter.
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    /**
     * Bit 0x40 feeds only mask 0x140, which passes the entry to the title bar.
     */
    public void setTitleEntry(@Nullable com.dorlalor.ai.entity.TitleBarEntry TitleEntry) {
        this.mTitleEntry = TitleEntry;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is part of masks 0x182, 0x188, 0x190 and 0x180. A new model therefore re-reads and
     * re-registers all three observable fields and is passed to the drawer layout.
     */
    public void setReportViewModel(@Nullable com.dorlalor.ai.viewmodel.ReportViewModel ReportModel) {
        this.mReportViewModel = ReportModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        libTitleBar.setLifecycleOwner(lifecycleOwner);
        layoutDrawerRight.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration (1, 3 and 4 here). Ids 0 and 2 belong
        // to the included bindings, and any other id returns false with no bit set.
        switch (localFieldId) {
            case 0 :
                return onChangeLibTitleBar((com.dorlalor.ai.databinding.LayoutLibTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeReportViewModelRes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLayoutDrawerRight((com.dorlalor.ai.databinding.LayoutRightReportBinding) object, fieldId);
            case 3 :
                return onChangeReportViewModelTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeReportViewModelRankingField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLibTitleBar(com.dorlalor.ai.databinding.LayoutLibTitleBarBinding LibTitleBar, int fieldId) {
        // Only a change reported as BR._all marks the title bar dirty. A change to one specific
        // property returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes mask 0x182 re-read res and rewrite actReportScore.
     */
    private boolean onChangeReportViewModelRes(androidx.databinding.ObservableField<java.lang.String> ReportViewModelRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDrawerRight(com.dorlalor.ai.databinding.LayoutRightReportBinding LayoutDrawerRight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 makes mask 0x188 re-read time and rewrite actReportTime.
     */
    private boolean onChangeReportViewModelTime(androidx.databinding.ObservableField<java.lang.String> ReportViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 makes mask 0x190 re-read rankingField and rewrite actReportRanking.
     */
    private boolean onChangeReportViewModelRankingField(androidx.databinding.ObservableField<java.lang.String> ReportViewModelRankingField, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reportViewModelRankingFieldGet = null;
        int stuSexIcon = 0;
        java.lang.String reportViewModelTimeGet = null;
        com.lib.base.entry.Student stu = mStu;
        java.lang.String stuGetSexStr = null;
        java.lang.String stuGetClassName = null;
        com.dorlalor.ai.entity.TitleBarEntry titleEntry = mTitleEntry;
        boolean stuGetSexStrEqualsMan = false;
        com.dorlalor.ai.viewmodel.ReportViewModel reportModel = mReportViewModel;
        java.lang.String stringFormatTvExamnumberAndStuGetExamNumber = null;
        java.lang.String reportViewModelResGet = null;
        java.lang.String stuGetLocalPath = null;
        java.lang.String stringFormatTvClassAndStuGetClassName = null;
        java.lang.String stringFormatTvGradeAndStuGetGradeNumber = null;
        java.lang.String stringFormatTvSchoolAndStuGetSchoolName = null;
        java.lang.String stuGetExamNumber = null;
        java.lang.String stuGetSchoolName = null;
        java.lang.String stuGetGradeNumber = null;
        java.lang.String stuGetStudentName = null;
        androidx.databinding.ObservableField<java.lang.String> reportModelRes = null;
        androidx.databinding.ObservableField<java.lang.String> reportModelTime = null;
        androidx.databinding.ObservableField<java.lang.String> reportModelRankingField = null;

        // 0x120 means the student changed (0x20) or a full refresh was requested (0x100).
        if ((dirtyFlags & 0x120L) != 0) {
                // read stu
                stu = mStu;
                // With a null student, every student value stays null.
                if (stu != null) {
                    // read stu.sexStr
                    stuGetSexStr = stu.getSexStr();
                    // read stu.className
                    stuGetClassName = stu.getClassName();
                    // read stu.localPath
                    stuGetLocalPath = stu.getLocalPath();
                    // read stu.examNumber
                    stuGetExamNumber = stu.getExamNumber();
                    // read stu.gradeNumber
                    stuGetGradeNumber = stu.getGradeNumber();
                    // read stu.schoolName
                    stuGetSchoolName = stu.getSchoolName();
                    // read stu.studentName
                    stuGetStudentName = stu.getStudentName();
                }


                // male when the sex string matches the localized "man" string
                if (stuGetSexStr != null) {
                    // The comparison uses the localized R.string.man from the icon view's
                    // resources. A null or non-matching sex string selects the female icon.
                    stuGetSexStrEqualsMan = stuGetSexStr.equals(mboundView4.getResources().getString(R.string.man));
                }
                if((dirtyFlags & 0x120L) != 0) {
                    if(stuGetSexStrEqualsMan) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // With a null value, the text is the label followed by the word "null",
                    // because Java string concatenation renders null that way. If the label
                    // resolves to L and the class name is 3, the text is L3.
                    stringFormatTvClassAndStuGetClassName = tvClass.getResources().getString(R.string.clazz) + stuGetClassName;
                    stringFormatTvExamnumberAndStuGetExamNumber = tvExamnumber.getResources().getString(R.string.examnumber) + stuGetExamNumber;
                    stringFormatTvGradeAndStuGetGradeNumber = tvGrade.getResources().getString(R.string.grade) + stuGetGradeNumber;
                    stringFormatTvSchoolAndStuGetSchoolName = tvSchool.getResources().getString(R.string.school) + stuGetSchoolName;
                stuSexIcon = stuGetSexStrEqualsMan ? R.mipmap.ico_sex_male : R.mipmap.ico_sex_female;
        }
        // 0x182 covers a res change, a new model or a full refresh.
        if ((dirtyFlags & 0x182L) != 0) {

                    // read reportModel.res
                    if (reportModel != null) {
                        reportModelRes = reportModel.getRes();
                    }
                    // Registers field id 1 on the current res field in place of any earlier one.
                    // When there is no model, null is passed, so no field stays observed.
                    updateRegistration(1, reportModelRes);


                    // read reportModel.res.get()
                    if (reportModelRes != null) {
                        reportViewModelResGet = reportModelRes.get();
                    }
        }
        // 0x188 covers a time change, a new model or a full refresh.
        if ((dirtyFlags & 0x188L) != 0) {

                    // read reportModel.time
                    if (reportModel != null) {
                        reportModelTime = reportModel.getTime();
                    }
                    updateRegistration(3, reportModelTime);


                    // read reportModel.time.get()
                    if (reportModelTime != null) {
                        reportViewModelTimeGet = reportModelTime.get();
                    }
        }
        // 0x190 covers a ranking change, a new model or a full refresh.
        if ((dirtyFlags & 0x190L) != 0) {

                    // read reportModel.rankingField
                    if (reportModel != null) {
                        reportModelRankingField = reportModel.getRankingField();
                    }
                    updateRegistration(4, reportModelRankingField);


                    // read reportModel.rankingField.get()
                    if (reportModelRankingField != null) {
                        reportViewModelRankingFieldGet = reportModelRankingField.get();
                    }
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // The photo gets the student's local path, with pic_ava_teacher_male as the third
            // argument. The icon view gets a null path and the icon chosen above.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.ivPhoto, stuGetLocalPath, R.mipmap.pic_ava_teacher_male);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView4, (java.lang.String) null, stuSexIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClass, stringFormatTvClassAndStuGetClassName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExamnumber, stringFormatTvExamnumberAndStuGetExamNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGrade, stringFormatTvGradeAndStuGetGradeNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, stuGetStudentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSchool, stringFormatTvSchoolAndStuGetSchoolName);
        }
        // 0x180: a new model or a full refresh passes the model to the drawer layout.
        if ((dirtyFlags & 0x180L) != 0) {
                    this.layoutDrawerRight.setReportModel(reportModel);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actReportRanking, reportViewModelRankingFieldGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actReportScore, reportViewModelResGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actReportTime, reportViewModelTimeGet);
        }
        // 0x140: a new title entry or a full refresh passes it to the title bar.
        if ((dirtyFlags & 0x140L) != 0) {
                    this.libTitleBar.setTitleBarEntry(titleEntry);
        }
        // The included bindings run after the values above have been passed to them, so they apply
        // them in this same pass.
        executeBindingsOn(libTitleBar);
        executeBindingsOn(layoutDrawerRight);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): libTitleBar
        flag 1 (0x2L): reportModel.res
        flag 2 (0x4L): layoutDrawerRight
        flag 3 (0x8L): reportModel.time
        flag 4 (0x10L): reportModel.rankingField
        flag 5 (0x20L): stu
        flag 6 (0x40L): titleEntry
        flag 7 (0x80L): reportModel
        flag 8 (0x100L): null
        flag 9 (0x200L): stu.sexStr.equals(@string/man) ? @mipmap/ico_sex_male : @mipmap/ico_sex_female
        flag 10 (0x400L): stu.sexStr.equals(@string/man) ? @mipmap/ico_sex_male : @mipmap/ico_sex_female
    flag mapping end*/
}
