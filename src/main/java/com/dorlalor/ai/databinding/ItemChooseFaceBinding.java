/*
 * Declares the typed binding for the item_choose_face layout. It exposes the avatar, name, number
 * and score views and holds two bindable variables, a click handler and a Student. Static inflate
 * and bind factories create it; the overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones, so both routes reach ViewDataBinding with the same layout id.
 * The setters are abstract, so a subclass must store each value into its protected field and
 * schedule a rebind, while the getters here just return those fields.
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
import com.lib.base.entry.Student;
import com.lib.base.interfaces.OnItemClick;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public abstract class ItemChooseFaceBinding extends ViewDataBinding {
    @NonNull
    public final RadiusImageView itemFaceIvAvatar;
    @NonNull
    public final AppCompatTextView itemFaceTvName;
    @NonNull
    public final AppCompatTextView itemFaceTvNumber;
    @NonNull
    public final AppCompatTextView itemFaceTvScore;
    /**
     * Bindable variables the subclass reads when it refreshes the views. They stay null until the
     * matching setter is called, and the getters below return them unchanged.
     */
    @Bindable
    protected OnItemClick mOnItemClick;
    @Bindable
    protected Student mStudent;

    protected ItemChooseFaceBinding(Object _bindingComponent, View _root, int _localFieldCount, RadiusImageView itemFaceIvAvatar,
                                    AppCompatTextView itemFaceTvName, AppCompatTextView itemFaceTvNumber,
                                    AppCompatTextView itemFaceTvScore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemFaceIvAvatar = itemFaceIvAvatar;
        this.itemFaceTvName = itemFaceTvName;
        this.itemFaceTvNumber = itemFaceTvNumber;
        this.itemFaceTvScore = itemFaceTvScore;
    }

    /**
     * Implementations store the handler in mOnItemClick. A null handler is allowed by the
     * annotation.
     */
    public abstract void setOnItemClick(@Nullable OnItemClick onItemClick);

    @Nullable
    public OnItemClick getOnItemClick() {
        return mOnItemClick;
    }

    public abstract void setStudent(@Nullable Student student);

    @Nullable
    public Student getStudent() {
        return mStudent;
    }

    /**
     * Convenience overload that forwards to the four-argument version with the default binding
     * component, so callers need not pass one.
     */
    @NonNull
    public static ItemChooseFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChooseFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_choose_face into root, attaching it only when
        // attachToRoot is true, and returns the binding created for that layout.
        return ViewDataBinding.<ItemChooseFaceBinding>inflateInternal(inflater, R.layout.item_choose_face, root, attachToRoot, component);
    }

    @NonNull
    public static ItemChooseFaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChooseFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<ItemChooseFaceBinding>inflateInternal(inflater, R.layout.item_choose_face, null, false, component);
    }

    public static ItemChooseFaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChooseFaceBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view against R.layout.item_choose_face. The cast holds because
        // the binding is looked up by that layout id.
        return (ItemChooseFaceBinding)bind(component, view, R.layout.item_choose_face);
    }
}
