/*
 * Holds the click listener and KeyboardPopView variables for the widget_keyboard layout and
 * exposes no view fields. The subclass implements the abstract setters, and the getters return
 * whatever was last stored in mClickListener and mKeyboardView. Inflate and bind overloads supply
 * DataBindingUtil's default component when none is given, then reach
 * ViewDataBinding.inflateInternal or bind with the widget_keyboard layout id.
 */
package com.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lib.base.R;
import com.lib.base.interfaces.OnItemClick;
import com.lib.base.widget.KeyboardPopView;

public abstract class WidgetKeyboardBinding extends ViewDataBinding {
  @Bindable
  protected OnItemClick mClickListener;

  @Bindable
  protected KeyboardPopView mKeyboardView;

  /**
   * There are no view arguments, since the layout exposes no id-bearing views as fields.
   */
  protected WidgetKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value in mClickListener, because getClickListener reads it from
   * there.
   */
  public abstract void setClickListener(@Nullable OnItemClick ClickListener);

  @Nullable
  public OnItemClick getClickListener() {
    // Returns null until setClickListener has been called.
    return mClickListener;
  }

  /**
   * Implementations must store the value in mKeyboardView, because getKeyboardView reads it from
   * there.
   */
  public abstract void setKeyboardView(@Nullable KeyboardPopView KeyboardView);

  @Nullable
  public KeyboardPopView getKeyboardView() {
    return mKeyboardView;
  }

  @NonNull
  public static WidgetKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetKeyboardBinding>inflateInternal(inflater, R.layout.widget_keyboard, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached, with no parent view group.
    return ViewDataBinding.<WidgetKeyboardBinding>inflateInternal(inflater, R.layout.widget_keyboard, null, false, component);
  }

  public static WidgetKeyboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetKeyboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from widget_keyboard.
    return (WidgetKeyboardBinding)bind(component, view, R.layout.widget_keyboard);
  }
}
