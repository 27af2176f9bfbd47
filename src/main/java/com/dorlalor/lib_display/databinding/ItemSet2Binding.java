/*
 * Abstract binding for the item_set2 layout that keeps the bound Rule and provides static inflate
 * and bind factories. The overloads without a component pass DataBindingUtil's default component
 * to the deprecated overloads. Those inflate R.layout.item_set2 through inflateInternal, or bind
 * an existing view and cast the result. Subclasses supply setRule2.
 */
package com.dorlalor.lib_display.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.lib_display.R;
import com.dorlalor.lib_display.bean.Rule;

public abstract class ItemSet2Binding extends ViewDataBinding {
    @Bindable
    protected Rule mRule2;

    protected ItemSet2Binding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setRule2(@Nullable Rule rule2);

    @Nullable
    public Rule getRule2() {
        return mRule2;
    }

    @NonNull
    public static ItemSet2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSet2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root, which may be null.
        return ViewDataBinding.<ItemSet2Binding>inflateInternal(inflater, R.layout.item_set2, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSet2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSet2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the new view unattached.
        return ViewDataBinding.<ItemSet2Binding>inflateInternal(inflater, R.layout.item_set2, null, false, component);
    }

    public static ItemSet2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSet2Binding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_set2 for the cast to this type to hold.
        return (ItemSet2Binding)bind(component, view, R.layout.item_set2);
    }
}
