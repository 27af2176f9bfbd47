/*
 * Declares the binding for layout_rightbutton: public final fields for the excel, query and upload
 * buttons and the back text view, a bindable QueryViewModel, and static inflate and bind factories
 * routed to ViewDataBinding by layout id. Subclasses supply setQueryModel, which must store the
 * model and schedule a rebind.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;
import com.dorlalor.ai.viewmodel.QueryViewModel;

public abstract class LayoutRightbuttonBinding extends ViewDataBinding {
    @NonNull
    public final Button layoutBtnExcel;
    @NonNull
    public final Button layoutBtnQuery;
    @NonNull
    public final Button layoutBtnUpload;
    @NonNull
    public final TextView layoutTvBack;
    @Bindable
    protected QueryViewModel mQueryModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the four views are
     * passed in already found in the inflated layout.
     */
    protected LayoutRightbuttonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button layoutBtnExcel, Button layoutBtnQuery, Button layoutBtnUpload, TextView layoutTvBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutBtnExcel = layoutBtnExcel;
        this.layoutBtnQuery = layoutBtnQuery;
        this.layoutBtnUpload = layoutBtnUpload;
        this.layoutTvBack = layoutTvBack;
    }
    public abstract void setQueryModel(@Nullable QueryViewModel QueryModel);
    @Nullable
    public QueryViewModel getQueryModel() {
        return mQueryModel;
    }

    @NonNull
    public static LayoutRightbuttonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutRightbuttonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater.inflate rules.
        return ViewDataBinding.<LayoutRightbuttonBinding>inflateInternal(
            inflater, R.layout.layout_rightbutton, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutRightbuttonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutRightbuttonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutRightbuttonBinding>inflateInternal(
            inflater, R.layout.layout_rightbutton, null, false, component);
    }
    /**
     * The view must come from layout_rightbutton, since the result is cast to this binding type.
     */
    public static LayoutRightbuttonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutRightbuttonBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutRightbuttonBinding)bind(component, view, R.layout.layout_rightbutton);
    }
}
