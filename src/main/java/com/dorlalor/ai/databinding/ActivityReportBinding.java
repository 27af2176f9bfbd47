/*
 * Declares the binding type for the report screen layout. It exposes the layout's views as final
 * fields, among them two LineChart views, a RadiusImageView photo, text views for student details
 * and a drawer. It also holds two included bindings, one for the title bar and one for the right
 * drawer content. Three bindable variables are kept: a TitleBarEntry, a ReportViewModel and a
 * Student. Subclasses implement the setters, while the getters return the protected fields and
 * stay null until a value is stored. The static inflate and bind factories produce a binding for
 * R.layout.activity_report, using DataBindingUtil's default component when none is passed.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.dorlalor.ai.R;
import com.dorlalor.ai.viewmodel.ReportViewModel;
import com.lib.base.entry.Student;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public abstract class ActivityReportBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actReportRanking;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actReportScore;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actReportTime;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContent;
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerlayout;
    @NonNull
    public final com.xuexiang.xui.widget.imageview.RadiusImageView ivPhoto;
    /**
     * Binding of the included right drawer layout. Its views are reached through this object, not
     * through fields of this class.
     */
    @NonNull
    public final LayoutRightReportBinding layoutDrawerRight;
    /**
     * Binding of the included title bar layout, used to set the title bar's own variables.
     */
    @NonNull
    public final LayoutLibTitleBarBinding libTitleBar;
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart line1;
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart line2;
    @NonNull
    public final android.widget.TextView tvClass;
    @NonNull
    public final android.widget.TextView tvExamnumber;
    @NonNull
    public final android.widget.TextView tvGrade;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvSchool;
    @Bindable
    protected com.dorlalor.ai.entity.TitleBarEntry mTitleEntry;
    @Bindable
    protected ReportViewModel mReportViewModel;
    @Bindable
    protected Student mStu;

    /**
     * Views arrive in the same order as the fields. super records how many observable fields the
     * subclass watches.
     */
    protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView actReportRanking, AppCompatTextView actReportScore,
        AppCompatTextView actReportTime, ConstraintLayout clContent, DrawerLayout drawerlayout,
        RadiusImageView ivPhoto, LayoutRightReportBinding layoutDrawerRight,
        LayoutLibTitleBarBinding libTitleBar, LineChart line1, LineChart line2, TextView tvClass,
        TextView tvExamnumber, TextView tvGrade, TextView tvName, TextView tvSchool) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actReportRanking = actReportRanking;
        this.actReportScore = actReportScore;
        this.actReportTime = actReportTime;
        this.clContent = clContent;
        this.drawerlayout = drawerlayout;
        this.ivPhoto = ivPhoto;
        this.layoutDrawerRight = layoutDrawerRight;
        this.libTitleBar = libTitleBar;
        this.line1 = line1;
        this.line2 = line2;
        this.tvClass = tvClass;
        this.tvExamnumber = tvExamnumber;
        this.tvGrade = tvGrade;
        this.tvName = tvName;
        this.tvSchool = tvSchool;
    }

    public abstract void setTitleEntry(@Nullable com.dorlalor.ai.entity.TitleBarEntry TitleEntry);
    @Nullable
    public com.dorlalor.ai.entity.TitleBarEntry getTitleEntry() {
        // Returns the last stored title entry, or null if none has been set.
        return mTitleEntry;
    }
    public abstract void setReportViewModel(@Nullable ReportViewModel ReportViewModel);
    @Nullable
    public ReportViewModel getReportViewModel() {
        // Returns the stored ReportViewModel, or null until setReportViewModel stores one.
        return mReportViewModel;
    }
    /**
     * getStu reads mStu, so a value shows up there only once the implementation stores it.
     */
    public abstract void setStu(@Nullable Student Stu);
    @Nullable
    public Student getStu() {
        return mStu;
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_report, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReportBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id is passed so the binding is looked up for activity_report specifically.
        return (ActivityReportBinding)bind(bindingComponent, view, R.layout.activity_report);
    }
}
