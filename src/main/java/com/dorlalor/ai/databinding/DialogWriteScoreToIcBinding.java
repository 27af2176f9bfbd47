/*
 * Declares the view fields, the bindable WriterHelper and the static factories for the
 * dialog_write_score_to_ic layout. A concrete subclass supplies setHelper and the code that moves
 * helper data into the views. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * this layout id, and uses DataBindingUtil's default component when none is passed.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalor.ai.R;
import com.dorlalor.ai.util.writerCard.WriterHelper;

public abstract class DialogWriteScoreToIcBinding extends ViewDataBinding {
    @NonNull
    public final Button btnFinish;
    @NonNull
    public final CardView cvWaitWrite;
    @NonNull
    public final CardView cvWriteFinish;
    @NonNull
    public final RecyclerView rvFinishWrite;
    @NonNull
    public final RecyclerView rvWaitWrite;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvWriteCardTips;
    /**
     * Holds the helper assigned by the subclass's setHelper; it is null until one is set.
     */
    @Bindable
    protected WriterHelper mHelper;

    /**
     * _localFieldCount is the number of observable slots the subclass registers. The view
     * arguments must arrive in this parameter order.
     */
    protected DialogWriteScoreToIcBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnFinish,
        CardView cvWaitWrite, CardView cvWriteFinish, RecyclerView rvFinishWrite, RecyclerView rvWaitWrite,
        TextView tvTitle, TextView tvWriteCardTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFinish = btnFinish;
        this.cvWaitWrite = cvWaitWrite;
        this.cvWriteFinish = cvWriteFinish;
        this.rvFinishWrite = rvFinishWrite;
        this.rvWaitWrite = rvWaitWrite;
        this.tvTitle = tvTitle;
        this.tvWriteCardTips = tvWriteCardTips;
    }

    /**
     * Implementations store the helper and schedule a rebind.
     */
    public abstract void setHelper(@Nullable WriterHelper Helper);

    @Nullable
    public WriterHelper getHelper() {
        return mHelper;
    }

    @NonNull
    public static DialogWriteScoreToIcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogWriteScoreToIcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates dialog_write_score_to_ic and returns its binding. The root is attached to the
        // parent only when attachToRoot is true.
        return ViewDataBinding.<DialogWriteScoreToIcBinding>inflateInternal(inflater, R.layout.dialog_write_score_to_ic, root, attachToRoot, component);
    }

    @NonNull
    public static DialogWriteScoreToIcBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogWriteScoreToIcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the caller must add the returned root to a view
        // hierarchy.
        return ViewDataBinding.<DialogWriteScoreToIcBinding>inflateInternal(inflater, R.layout.dialog_write_score_to_ic, null, false, component);
    }

    public static DialogWriteScoreToIcBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWriteScoreToIcBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from dialog_write_score_to_ic.
        return (DialogWriteScoreToIcBinding)bind(component, view, R.layout.dialog_write_score_to_ic);
    }
}
