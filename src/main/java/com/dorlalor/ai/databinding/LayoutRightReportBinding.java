/*
 * Declares the binding for layout_right_report: public final fields for the back text view and the
 * query and save buttons, a bindable ReportViewModel, and static inflate and bind factories that
 * all route to ViewDataBinding by layout id. Subclasses supply setReportModel, which must store
 * the model and schedule a rebind.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;
import com.dorlalor.ai.viewmodel.ReportViewModel;

public abstract class LayoutRightReportBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView layoutTvBack;
    @NonNull
    public final Button layoutTvQuery;
    @NonNull
    public final Button layoutTvSave;
    @Bindable
    protected ReportViewModel mReportModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; the view
     * arguments arrive already located in the inflated layout.
     */
    protected LayoutRightReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView layoutTvBack, Button layoutTvQuery, Button layoutTvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTvBack = layoutTvBack;
        this.layoutTvQuery = layoutTvQuery;
        this.layoutTvSave = layoutTvSave;
    }
    public abstract void setReportModel(@Nullable ReportViewModel ReportModel);
    @Nullable
    public ReportViewModel getReportModel() {
        return mReportModel;
    }

    @NonNull
    public static LayoutRightReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutRightReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot behave as in LayoutInflater.inflate; a null root with attachToRoot
        // false gives a detached view.
        return ViewDataBinding.<LayoutRightReportBinding>inflateInternal(
            inflater, R.layout.layout_right_report, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutRightReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutRightReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutRightReportBinding>inflateInternal(
            inflater, R.layout.layout_right_report, null, false, component);
    }
    /**
     * Meant for a view already inflated from layout_right_report, since the result is cast to this
     * binding type.
     */
    public static LayoutRightReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutRightReportBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutRightReportBinding)bind(component, view, R.layout.layout_right_report);
    }
}
