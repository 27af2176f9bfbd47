/*
 * Declares the typed binding for the item_data_menu layout. It exposes no views publicly and
 * carries two bindable variables: a DataMenu item and an OnItemClick handler. The inflate and bind
 * overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated ones, which pass the layout id to ViewDataBinding. The setters are abstract, so the
 * subclass stores each value and schedules the refresh.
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
import com.dorlalor.ai.entity.DataMenu;
import com.lib.base.interfaces.OnItemClick;

public abstract class ItemDataMenuBinding extends ViewDataBinding {
    /**
     * Both variables stay null until set, and the getters return the stored values.
     */
    @Bindable
    protected OnItemClick mItemClick;
    @Bindable
    protected DataMenu mItem;

    /**
     * Passes no views to the base class; the subclass keeps the layout's views privately.
     */
    protected ItemDataMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItemClick(@Nullable OnItemClick itemClick);

    @Nullable
    public OnItemClick getItemClick() {
        return mItemClick;
    }

    public abstract void setItem(@Nullable DataMenu item);

    @Nullable
    public DataMenu getItem() {
        return mItem;
    }

    @NonNull
    public static ItemDataMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDataMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_data_menu under root, attaching only when attachToRoot is true.
        return ViewDataBinding.<ItemDataMenuBinding>inflateInternal(inflater, R.layout.item_data_menu, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDataMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDataMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root.
        return ViewDataBinding.<ItemDataMenuBinding>inflateInternal(inflater, R.layout.item_data_menu, null, false, component);
    }

    public static ItemDataMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDataMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view. The cast relies on the view coming from R.layout.item_data_menu.
        return (ItemDataMenuBinding)bind(component, view, R.layout.item_data_menu);
    }
}
