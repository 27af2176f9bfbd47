/*
 * Declares the view fields and the face-dialog variable for the dialog_choose_face layout. It also
 * offers static factories that either inflate that layout or bind an existing view to it.
 * Subclasses implement setMChooseFace and refresh the views from the stored dialog.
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
import com.dorlalor.ai.util.inputType.face.ChooseFaceDialog;

public abstract class DialogChooseFaceBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView actHomeIvClose;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView actHomeRvClassroom;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dialogFaceTvName;
    @Bindable
    protected ChooseFaceDialog mMChooseFace;

    protected DialogChooseFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView actHomeIvClose,
        androidx.recyclerview.widget.RecyclerView actHomeRvClassroom,
        androidx.appcompat.widget.AppCompatTextView dialogFaceTvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actHomeIvClose = actHomeIvClose;
        this.actHomeRvClassroom = actHomeRvClassroom;
        this.dialogFaceTvName = dialogFaceTvName;
    }
    /**
     * Implementations store the value, mark it dirty and request a rebind.
     */
    public abstract void setMChooseFace(@Nullable ChooseFaceDialog mChooseFace);
    @Nullable
    public ChooseFaceDialog getMChooseFace() {
        return mMChooseFace;
    }
    @NonNull
    public static DialogChooseFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogChooseFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.dialog_choose_face and returns its binding. With attachToRoot false,
        // the view is not added to root.
        return ViewDataBinding.<DialogChooseFaceBinding>inflateInternal(inflater, R.layout.dialog_choose_face, root, attachToRoot, component);
    }
    @NonNull
    public static DialogChooseFaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogChooseFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent, so the returned root view is not attached anywhere.
        return ViewDataBinding.<DialogChooseFaceBinding>inflateInternal(inflater, R.layout.dialog_choose_face, null, false, component);
    }
    public static DialogChooseFaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogChooseFaceBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from dialog_choose_face for this layout id to apply.
        return (DialogChooseFaceBinding)bind(component, view, R.layout.dialog_choose_face);
    }
}
