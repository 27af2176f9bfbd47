/*
 * Declares the typed binding for the item_count layout, exposing the tvPro text view and the
 * bindable ProjectMenu item that a subclass renders. The inflate and bind overloads without a
 * component forward DataBindingUtil's default component to the deprecated ones, which hand the
 * layout id to ViewDataBinding. setItem is abstract, so the subclass must store the item and
 * schedule the refresh.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;
import com.dorlalor.ai.entity.ProjectMenu;

public abstract class ItemCountBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvPro;
    /**
     * Null until setItem is called; getItem returns it as stored.
     */
    @Bindable
    protected ProjectMenu mItem;

    protected ItemCountBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvPro) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPro = tvPro;
    }

    public abstract void setItem(@Nullable ProjectMenu item);

    @Nullable
    public ProjectMenu getItem() {
        return mItem;
    }

    @NonNull
    public static ItemCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_count under root, attaching only when attachToRoot is true, and
        // returns its binding.
        return ViewDataBinding.<ItemCountBinding>inflateInternal(inflater, R.layout.item_count, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the caller must attach the returned root view itself.
        return ViewDataBinding.<ItemCountBinding>inflateInternal(inflater, R.layout.item_count, null, false, component);
    }

    public static ItemCountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCountBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view inflated from R.layout.item_count. The cast relies on that layout
        // id.
        return (ItemCountBinding)bind(component, view, R.layout.item_count);
    }
}
