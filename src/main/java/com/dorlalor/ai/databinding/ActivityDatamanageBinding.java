/*
 * Declares the views and bindable variables for the data manage layout, plus static factories that
 * create or attach a binding for R.layout.activity_datamanage. Inflation goes through
 * inflateInternal and attachment goes through bind; overloads without a component use
 * DataBindingUtil's default component. Subclasses supply the two setters, which must store into
 * the protected fields that the getters return.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;
import com.dorlalor.ai.entity.TitleBarEntry;
import com.dorlalor.ai.viewmodel.DataManageViewModel;

public abstract class ActivityDatamanageBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView actDataTvSchoolCount;
    @NonNull
    public final LayoutLibTitleBarBinding libTitleBar;
    @NonNull
    public final TextView temp1;
    @NonNull
    public final TextView tvUpload;
    /**
     * Protected so the implementing setters can assign it; both variables may be null until set.
     */
    @Bindable
    protected DataManageViewModel mDatamanageViewModel;
    @Bindable
    protected TitleBarEntry mTitleEntry;

    /**
     * _localFieldCount is the number of observable ids the implementation tracks; the view
     * arguments arrive already mapped from the layout.
     */
    protected ActivityDatamanageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        AppCompatTextView actDataTvSchoolCount, LayoutLibTitleBarBinding libTitleBar,
                                        TextView temp1, TextView tvUpload) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actDataTvSchoolCount = actDataTvSchoolCount;
        this.libTitleBar = libTitleBar;
        this.temp1 = temp1;
        this.tvUpload = tvUpload;
    }

    public abstract void setDatamanageViewModel(@Nullable DataManageViewModel datamanageViewModel);

    public abstract void setTitleEntry(@Nullable TitleBarEntry titleEntry);

    @Nullable
    public DataManageViewModel getDatamanageViewModel() {
        return mDatamanageViewModel;
    }

    @Nullable
    public TitleBarEntry getTitleEntry() {
        return mTitleEntry;
    }

    @NonNull
    public static ActivityDatamanageBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates into root only when attachToRoot is true, using the default component.
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDatamanageBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object component) {
        // Deprecated overload with an explicit component.
        return ViewDataBinding.<ActivityDatamanageBinding>inflateInternal(inflater,
                R.layout.activity_datamanage, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDatamanageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDatamanageBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // Inflates without a parent and without attaching.
        return ViewDataBinding.<ActivityDatamanageBinding>inflateInternal(inflater,
                R.layout.activity_datamanage, null, false, component);
    }

    @NonNull
    public static ActivityDatamanageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDatamanageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_datamanage.
        return (ActivityDatamanageBinding) bind(component, view, R.layout.activity_datamanage);
    }
}
