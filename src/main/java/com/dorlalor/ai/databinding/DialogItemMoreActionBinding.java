/*
 * Holds the close image and three SuperTextView rows of the dialog_item_more_action layout. It
 * also offers static factories that either inflate that layout or bind an existing view to it. No
 * binding variables are declared, so callers use the public view fields directly.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;

public abstract class DialogItemMoreActionBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView dialogIvClose;
    @NonNull
    public final com.xuexiang.xui.widget.textview.supertextview.SuperTextView dialogStvRemove;
    @NonNull
    public final com.xuexiang.xui.widget.textview.supertextview.SuperTextView dialogStvReview;
    @NonNull
    public final com.xuexiang.xui.widget.textview.supertextview.SuperTextView dialogStvSex;

    /**
     * _localFieldCount is the number of observables a subclass registers. The view arguments are
     * stored as given in the public final fields.
     */
    protected DialogItemMoreActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView dialogIvClose,
        com.xuexiang.xui.widget.textview.supertextview.SuperTextView dialogStvRemove,
        com.xuexiang.xui.widget.textview.supertextview.SuperTextView dialogStvReview,
        com.xuexiang.xui.widget.textview.supertextview.SuperTextView dialogStvSex) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogIvClose = dialogIvClose;
        this.dialogStvRemove = dialogStvRemove;
        this.dialogStvReview = dialogStvReview;
        this.dialogStvSex = dialogStvSex;
    }
    @NonNull
    public static DialogItemMoreActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogItemMoreActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.dialog_item_more_action through the data binding library and returns
        // its binding.
        return ViewDataBinding.<DialogItemMoreActionBinding>inflateInternal(inflater, R.layout.dialog_item_more_action, root, attachToRoot, component);
    }
    @NonNull
    public static DialogItemMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogItemMoreActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the returned view is not attached anywhere.
        return ViewDataBinding.<DialogItemMoreActionBinding>inflateInternal(inflater, R.layout.dialog_item_more_action, null, false, component);
    }
    public static DialogItemMoreActionBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogItemMoreActionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from dialog_item_more_action for this layout id to apply.
        return (DialogItemMoreActionBinding)bind(component, view, R.layout.dialog_item_more_action);
    }
}
