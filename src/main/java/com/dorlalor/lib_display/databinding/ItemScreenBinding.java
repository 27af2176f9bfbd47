/*
 * Abstract binding for the item_screen layout that holds the bound ScreenItem and offers static
 * factories. The inflate overloads without a component pass DataBindingUtil's default component on
 * to the deprecated overloads. Those inflate R.layout.item_screen through inflateInternal, while
 * bind does the same for an existing view and casts the result. A subclass implements
 * setScreenItem.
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
import com.dorlalor.lib_display.bean.ScreenItem;

public abstract class ItemScreenBinding extends ViewDataBinding {
    @Bindable
    protected ScreenItem mScreenItem;

    protected ItemScreenBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setScreenItem(@Nullable ScreenItem screenItem);

    @Nullable
    public ScreenItem getScreenItem() {
        return mScreenItem;
    }

    @NonNull
    public static ItemScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new view is added to root; root may be null.
        return ViewDataBinding.<ItemScreenBinding>inflateInternal(inflater, R.layout.item_screen, root, attachToRoot, component);
    }

    @NonNull
    public static ItemScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This passes a null parent and false, so the inflated view is left unattached for the
        // caller to place.
        return ViewDataBinding.<ItemScreenBinding>inflateInternal(inflater, R.layout.item_screen, null, false, component);
    }

    public static ItemScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_screen for the cast to this type to hold.
        return (ItemScreenBinding)bind(component, view, R.layout.item_screen);
    }
}
