/*
 * Declares the binding type for the query screen layout. It exposes the layout's views as final
 * fields, including several MaterialSpinner filters, a drawer, a swipe-refresh layout and the
 * included title bar binding. It also holds two bindable variables, a TitleBarEntry and a
 * QueryViewModel. Subclasses implement the setters, and the getters return the protected fields.
 * The static inflate and bind methods create or attach a binding for R.layout.activity_query and
 * cast it to this type. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorlalor.ai.R;
import com.dorlalor.ai.viewmodel.QueryViewModel;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;

public abstract class ActivityQueryBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actQueryFilterCount;
    @NonNull
    public final com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner actQuerySpinnerClazz;
    @NonNull
    public final com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner actQuerySpinnerGrade;
    @NonNull
    public final com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner actQuerySpinnerPro;
    @NonNull
    public final com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner actQuerySpinnerSchool;
    @NonNull
    public final com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner actQuerySpinnerScore;
    @NonNull
    public final com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner actQuerySpinnerState;
    @NonNull
    public final com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner actQuerySpinnerTime;
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerlayout;
    /**
     * This is the binding of the included title bar layout rather than a plain view, so the title
     * bar's own variables are set through it.
     */
    @NonNull
    public final LayoutLibTitleBarBinding libTitleBar;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @Bindable
    protected com.dorlalor.ai.entity.TitleBarEntry mTitleEntry;
    @Bindable
    protected QueryViewModel mQueryModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass watches. The
     * views arrive already cast by the subclass constructor.
     */
    protected ActivityQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView actQueryFilterCount, MaterialSpinner actQuerySpinnerClazz,
        MaterialSpinner actQuerySpinnerGrade, MaterialSpinner actQuerySpinnerPro,
        MaterialSpinner actQuerySpinnerSchool, MaterialSpinner actQuerySpinnerScore,
        MaterialSpinner actQuerySpinnerState, MaterialSpinner actQuerySpinnerTime,
        DrawerLayout drawerlayout, LayoutLibTitleBarBinding libTitleBar,
        SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actQueryFilterCount = actQueryFilterCount;
        this.actQuerySpinnerClazz = actQuerySpinnerClazz;
        this.actQuerySpinnerGrade = actQuerySpinnerGrade;
        this.actQuerySpinnerPro = actQuerySpinnerPro;
        this.actQuerySpinnerSchool = actQuerySpinnerSchool;
        this.actQuerySpinnerScore = actQuerySpinnerScore;
        this.actQuerySpinnerState = actQuerySpinnerState;
        this.actQuerySpinnerTime = actQuerySpinnerTime;
        this.drawerlayout = drawerlayout;
        this.libTitleBar = libTitleBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setTitleEntry(@Nullable com.dorlalor.ai.entity.TitleBarEntry TitleEntry);
    @Nullable
    public com.dorlalor.ai.entity.TitleBarEntry getTitleEntry() {
        return mTitleEntry;
    }
    public abstract void setQueryModel(@Nullable QueryViewModel QueryModel);
    @Nullable
    public QueryViewModel getQueryModel() {
        // Returns the stored QueryViewModel, or null until setQueryModel stores one.
        return mQueryModel;
    }

    @NonNull
    public static ActivityQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityQueryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_query, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityQueryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityQueryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_query, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityQueryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQueryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id is passed so the binding is looked up for activity_query specifically.
        return (ActivityQueryBinding)bind(bindingComponent, view, R.layout.activity_query);
    }
}
