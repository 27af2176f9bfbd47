package com.dorlalor.lib_display.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.lib_display.R;
import com.dorlalor.lib_display.viewmodel.PreviewViewModel;

/**
 * Base binding for the big-screen preview: title, clock, the five column heads in llHead and the
 * sample rows, styled from previewModel.
 */
public abstract class FragmentPreviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llHead;

  @Bindable
  protected PreviewViewModel mPreviewModel;

  protected FragmentPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHead = llHead;
  }

  public abstract void setPreviewModel(@Nullable PreviewViewModel previewModel);

  @Nullable
  public PreviewViewModel getPreviewModel() {
    return mPreviewModel;
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPreviewBinding>inflateInternal(inflater, R.layout.fragment_preview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root is not attached and its layout_* attributes are not applied.
    return ViewDataBinding.<FragmentPreviewBinding>inflateInternal(inflater, R.layout.fragment_preview, null, false, component);
  }

  public static FragmentPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_preview layout for this cast to hold.
    return (FragmentPreviewBinding)bind(component, view, R.layout.fragment_preview);
  }
}
