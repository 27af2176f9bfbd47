/*
 * Declares the typed view holder for the layout_test_testing layout, with five public view fields,
 * the bindable TestFrgViewModel variable and static factories. The inflate overloads without a
 * component delegate to the deprecated ones using DataBindingUtil's default component, and those
 * inflate R.layout.layout_test_testing through ViewDataBinding. bind wraps a view already inflated
 * from that layout. setFrgModel is left to a subclass, which also decides how the views react to
 * the model.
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

public abstract class LayoutTestTestingBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton layoutBtnAbandon;
    @NonNull
    public final com.xuexiang.xui.widget.button.ButtonView layoutBtnDelete;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton layoutBtnResetTest;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton layoutBtnSaveScore;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView layoutTvTiming;
    /**
     * Held here so getFrgModel works for any subclass; the subclass setter stores into it and
     * schedules the rebind.
     */
    @Bindable
    protected com.dorlalor.ai.viewmodel.TestFrgViewModel mFrgModel;
    /**
     * _localFieldCount is the number of observables the subclass watches, and it is passed
     * straight to ViewDataBinding.
     */
    protected LayoutTestTestingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull androidx.appcompat.widget.AppCompatButton layoutBtnAbandon,
        @NonNull com.xuexiang.xui.widget.button.ButtonView layoutBtnDelete,
        @NonNull androidx.appcompat.widget.AppCompatButton layoutBtnResetTest,
        @NonNull androidx.appcompat.widget.AppCompatButton layoutBtnSaveScore,
        @NonNull androidx.appcompat.widget.AppCompatTextView layoutTvTiming) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutBtnAbandon = layoutBtnAbandon;
        this.layoutBtnDelete = layoutBtnDelete;
        this.layoutBtnResetTest = layoutBtnResetTest;
        this.layoutBtnSaveScore = layoutBtnSaveScore;
        this.layoutTvTiming = layoutTvTiming;
    }
    public abstract void setFrgModel(@Nullable com.dorlalor.ai.viewmodel.TestFrgViewModel frgModel);
    @Nullable
    public com.dorlalor.ai.viewmodel.TestFrgViewModel getFrgModel() {
        return mFrgModel;
    }
    @NonNull
    public static LayoutTestTestingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTestTestingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutTestTestingBinding>inflateInternal(inflater, R.layout.layout_test_testing, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutTestTestingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTestTestingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated view is returned detached, and the
        // caller must add it to a container.
        return ViewDataBinding.<LayoutTestTestingBinding>inflateInternal(inflater, R.layout.layout_test_testing, null, false, component);
    }

    public static LayoutTestTestingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutTestTestingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from layout_test_testing, since bind looks up
        // the binding class by that layout id.
        return (LayoutTestTestingBinding)bind(component, view, R.layout.layout_test_testing);
    }
}
