/*
 * Declares the typed binding for the item_finish_write_score_to_ic layout. It exposes the tvName
 * text view and holds one bindable StudentAndScore value. The inflate and bind overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones, which give the layout
 * id to ViewDataBinding. setStuScore is abstract, so a subclass must store the value into
 * mStuScore and schedule the refresh, and getStuScore returns whatever was stored.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;
import com.dorlalor.lib_db.entity.StudentAndScore;

public abstract class ItemFinishWriteScoreToIcBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;
    /**
     * Null until setStuScore is called.
     */
    @Bindable
    protected StudentAndScore mStuScore;

    /**
     * tvName is the only view handed over. The base constructor receives the component, the root
     * and the count of observed local fields.
     */
    protected ItemFinishWriteScoreToIcBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }

    public abstract void setStuScore(@Nullable StudentAndScore stuScore);

    @Nullable
    public StudentAndScore getStuScore() {
        return mStuScore;
    }

    @NonNull
    public static ItemFinishWriteScoreToIcBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFinishWriteScoreToIcBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_finish_write_score_to_ic under root, attaching only when
        // attachToRoot is true.
        return ViewDataBinding.<ItemFinishWriteScoreToIcBinding>inflateInternal(inflater, R.layout.item_finish_write_score_to_ic, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFinishWriteScoreToIcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFinishWriteScoreToIcBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        // Uses no parent and does not attach, leaving that to the caller.
        return ViewDataBinding.<ItemFinishWriteScoreToIcBinding>inflateInternal(inflater, R.layout.item_finish_write_score_to_ic, null, false, component);
    }

    public static ItemFinishWriteScoreToIcBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFinishWriteScoreToIcBinding bind(@NonNull View view,
                                                         @Nullable Object component) {
        // Binds an existing view. The cast relies on the view being inflated from
        // R.layout.item_finish_write_score_to_ic.
        return (ItemFinishWriteScoreToIcBinding)bind(component, view, R.layout.item_finish_write_score_to_ic);
    }
}
