/*
 * Declares the views and the bindable TestFrgViewModel for the fragment_test layout, along with
 * static factories that inflate or bind that layout. Four regions are ViewStubProxy wrappers that
 * inflate on demand, and two are plain views. A concrete subclass supplies setFrgModel; the
 * factories use DataBindingUtil's default component when none is passed.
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
import androidx.databinding.ViewStubProxy;

import com.dorlalor.ai.R;
import com.dorlalor.ai.viewmodel.TestFrgViewModel;

public abstract class FragmentTestBinding extends ViewDataBinding {
    /**
     * Wraps a ViewStub; its inflated view and binding exist only after the stub is inflated.
     */
    @NonNull
    public final ViewStubProxy fragTestCheckInFace;
    @NonNull
    public final ViewStubProxy fragTestCheckInInput;
    @NonNull
    public final ViewStubProxy fragTestCheckInList;
    /**
     * Held as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View fragTestList;
    @NonNull
    public final ViewStubProxy fragTestTesting;
    @NonNull
    public final View fragTestView;
    /**
     * Set by the subclass's setFrgModel; null until then.
     */
    @Bindable
    protected TestFrgViewModel mFrgModel;

    /**
     * The stub proxies and views must arrive in this parameter order; _localFieldCount is the
     * subclass's number of observable slots.
     */
    protected FragmentTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewStubProxy fragTestCheckInFace, ViewStubProxy fragTestCheckInInput,
        ViewStubProxy fragTestCheckInList, View fragTestList, ViewStubProxy fragTestTesting,
        View fragTestView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragTestCheckInFace = fragTestCheckInFace;
        this.fragTestCheckInInput = fragTestCheckInInput;
        this.fragTestCheckInList = fragTestCheckInList;
        this.fragTestList = fragTestList;
        this.fragTestTesting = fragTestTesting;
        this.fragTestView = fragTestView;
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setFrgModel(@Nullable TestFrgViewModel FrgModel);

    @Nullable
    public TestFrgViewModel getFrgModel() {
        return mFrgModel;
    }

    @NonNull
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_test; the root is attached to the parent only when attachToRoot is
        // true.
        return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is used, so the caller must add the returned root itself.
        return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, null, false, component);
    }

    public static FragmentTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTestBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_test.
        return (FragmentTestBinding)bind(component, view, R.layout.fragment_test);
    }
}
