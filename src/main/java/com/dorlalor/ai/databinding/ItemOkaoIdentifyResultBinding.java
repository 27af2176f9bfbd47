/*
 * Declares the result string a face-identify result line shows, together with the factories that
 * build its binding from R.layout.item_okao_identify_result. A binding is made either by inflating
 * the layout or by wrapping a root view that is already inflated. Storing the string and updating
 * the view are left to a subclass through setResult.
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

/**
 * Base binding for one face-identify result line; it declares the result text.
 */
public abstract class ItemOkaoIdentifyResultBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setResult, and getResult returns it; it stays null until a
   * subclass assigns it.
   */
  @Bindable
  protected String mResult;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the Impl passes 0
   * because result is a plain String.
   */
  protected ItemOkaoIdentifyResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setResult(@Nullable String result);

  @Nullable
  public String getResult() {
    return mResult;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated root is added to
   * root.
   */
  @NonNull
  public static ItemOkaoIdentifyResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOkaoIdentifyResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOkaoIdentifyResultBinding>inflateInternal(inflater, R.layout.item_okao_identify_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOkaoIdentifyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOkaoIdentifyResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root is not attached and its layout_* attributes are not applied.
    return ViewDataBinding.<ItemOkaoIdentifyResultBinding>inflateInternal(inflater, R.layout.item_okao_identify_result, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static ItemOkaoIdentifyResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOkaoIdentifyResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a item_okao_identify_result layout for this cast to hold.
    return (ItemOkaoIdentifyResultBinding)bind(component, view, R.layout.item_okao_identify_result);
  }
}
