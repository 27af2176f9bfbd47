/*
 * Declares the binding contract for the activity_help layout. It holds the included title-bar
 * binding and two bindable variables, a help view model and a title entry. Subclasses must supply
 * the setters, while the getters return the stored fields. Static inflate and bind methods resolve
 * the layout and a binding component and delegate to ViewDataBinding, which creates the concrete
 * binding.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;
import com.dorlalor.ai.entity.TitleBarEntry;
import com.dorlalor.ai.viewmodel.HelpViewModel;

public abstract class ActivityHelpBinding extends ViewDataBinding {

    @NonNull
    public final LayoutLibTitleBarBinding libTitleBar;

    @Bindable
    protected HelpViewModel mHelpModel;

    @Bindable
    protected TitleBarEntry mTitleEntry;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and sizes its table of observable
     * registrations.
     */
    protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutLibTitleBarBinding libTitleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.libTitleBar = libTitleBar;
    }

    /**
     * Abstract so the concrete binding can mark its own dirty bits and request a rebind when the
     * value changes.
     */
    public abstract void setHelpModel(@Nullable HelpViewModel helpModel);

    @Nullable
    public HelpViewModel getHelpModel() {
        return mHelpModel;
    }

    public abstract void setTitleEntry(@Nullable TitleBarEntry titleEntry);

    @Nullable
    public TitleBarEntry getTitleEntry() {
        return mTitleEntry;
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false for attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, null, false, component);
    }

    public static ActivityHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHelpBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to an already inflated view. The cast assumes the view was inflated
        // from activity_help.
        return (ActivityHelpBinding)bind(component, view, R.layout.activity_help);
    }
}
