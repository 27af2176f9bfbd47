/*
 * Declares the binding for one entry row with a number, id and battery text view plus an action
 * layout, and three bindable variables: a BeiXinEntry and two OnItemClick callbacks for delete and
 * edit. Their setters are left to the implementing class; the getters return the stored fields.
 * The static inflate and bind methods create or attach the binding for the item_check layout,
 * using DataBindingUtil's default component when none is passed.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;
import com.dorlalor.ai.entity.BeiXinEntry;
import com.lib.base.interfaces.OnItemClick;

public abstract class ItemCheckBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemCheckLlAction;
    @NonNull
    public final AppCompatTextView itemCheckTvBattery;
    @NonNull
    public final AppCompatTextView itemCheckTvId;
    @NonNull
    public final AppCompatTextView itemCheckTvNum;
    /**
     * These stay null until the subclass setters run, and each getter returns them unchanged.
     */
    @Bindable
    protected OnItemClick mDel;
    @Bindable
    protected OnItemClick mEdit;
    @Bindable
    protected BeiXinEntry mBeixin;
    /**
     * The four views come in already located; _localFieldCount tells the base class how many
     * observables the subclass registers.
     */
    protected ItemCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemCheckLlAction,
        AppCompatTextView itemCheckTvBattery, AppCompatTextView itemCheckTvId,
        AppCompatTextView itemCheckTvNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemCheckLlAction = itemCheckLlAction;
        this.itemCheckTvBattery = itemCheckTvBattery;
        this.itemCheckTvId = itemCheckTvId;
        this.itemCheckTvNum = itemCheckTvNum;
    }
    public abstract void setDel(@Nullable OnItemClick del);
    @Nullable
    public OnItemClick getDel() {
        return mDel;
    }
    public abstract void setEdit(@Nullable OnItemClick edit);
    @Nullable
    public OnItemClick getEdit() {
        return mEdit;
    }
    public abstract void setBeixin(@Nullable BeiXinEntry beixin);
    @Nullable
    public BeiXinEntry getBeixin() {
        return mBeixin;
    }
    @NonNull
    public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the new row is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCheckBinding>inflateInternal(inflater, R.layout.item_check, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent container, so no layout parameters are applied to the root.
        return ViewDataBinding.<ItemCheckBinding>inflateInternal(inflater, R.layout.item_check, null, false, component);
    }
    public static ItemCheckBinding bind(@NonNull View view) {
        // Binds an already inflated item_check view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCheckBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCheckBinding)bind(component, view, R.layout.item_check);
    }
}
