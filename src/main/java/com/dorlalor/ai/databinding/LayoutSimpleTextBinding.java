/*
 * Exposes the single text view of layout_simple_text as a typed field. inflate builds a new view
 * tree from the layout resource, optionally under a parent, and bind wraps a tree that already
 * exists. Both go through ViewDataBinding, which returns the concrete subclass. No model is held,
 * so the binding gives typed access to the view and nothing more.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;

public abstract class LayoutSimpleTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView layoutEventTvSimple;

  /**
   * The subclass takes layoutEventTvSimple from slot 0 of the mapped views, so it is the root view
   * itself.
   */
  protected LayoutSimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView layoutEventTvSimple) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEventTvSimple = layoutEventTvSimple;
  }

  @NonNull
  public static LayoutSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout parameters, and the new tree is added to it only when attachToRoot
    // is true.
    return ViewDataBinding.<LayoutSimpleTextBinding>inflateInternal(inflater, R.layout.layout_simple_text, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the caller to add the returned view to a container.
    return ViewDataBinding.<LayoutSimpleTextBinding>inflateInternal(inflater, R.layout.layout_simple_text, null, false, component);
  }

  public static LayoutSimpleTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSimpleTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a layout_simple_text tree.
    return (LayoutSimpleTextBinding)bind(component, view, R.layout.layout_simple_text);
  }
}
