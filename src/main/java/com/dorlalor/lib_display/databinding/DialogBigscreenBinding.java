/*
 * Declares the binding for the dialog_bigscreen layout: it exposes the four views that have ids
 * (llHead, tvGroup, tvTime, tvTitle), keeps the bound BigScreenViewModel, and offers static
 * inflate and bind factories. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_bigscreen. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). Subclasses implement setScreenModel and must store the
 * model in mScreenModel for getScreenModel to return it.
 */
package com.dorlalor.lib_display.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.lib_display.R;
import com.dorlalor.lib_display.viewmodel.BigScreenViewModel;

public abstract class DialogBigscreenBinding extends ViewDataBinding {

    /**
     * Set by the subclass's setScreenModel; it stays null until a model is bound.
     */
    @Bindable
    protected BigScreenViewModel mScreenModel;

    @NonNull
    public final LinearLayout llHead;
    @NonNull
    public final TextView tvGroup;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount tells the base class how many observables the subclass may register, and
     * the four views arrive already resolved from the inflated layout.
     */
    protected DialogBigscreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llHead, TextView tvGroup, TextView tvTime, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llHead = llHead;
        this.tvGroup = tvGroup;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }
    public abstract void setScreenModel(@Nullable BigScreenViewModel screenModel);

    @Nullable
    public BigScreenViewModel getScreenModel() {
        return mScreenModel;
    }

    @NonNull
    public static DialogBigscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogBigscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<DialogBigscreenBinding>inflateInternal(inflater, R.layout.dialog_bigscreen, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view itself, for example as a dialog's content.
     */
    @NonNull
    public static DialogBigscreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogBigscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogBigscreenBinding>inflateInternal(inflater, R.layout.dialog_bigscreen, null, false, component);
    }
    /**
     * Wraps a view that has already been inflated from dialog_bigscreen, instead of inflating a
     * new one.
     */
    public static DialogBigscreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogBigscreenBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogBigscreenBinding)bind(component, view, R.layout.dialog_bigscreen);
    }
}
