/*
 * Declares the abstract binding for layout_event_connected. It holds two AppCompatImageViews and
 * two AppCompatTextViews as final non-null fields and has no bindable variable. The static inflate
 * and bind factories pass the layout id to ViewDataBinding, which builds the concrete subclass.
 * With no variables, these four fields are the only access this binding gives to the views.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;

public abstract class LayoutEventConnectedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView layoutEventIvBle;

  @NonNull
  public final AppCompatImageView layoutEventIvZcp;

  @NonNull
  public final AppCompatTextView layoutEventTvBattery1;

  @NonNull
  public final AppCompatTextView layoutEventTvBattery2;

  /**
   * The views arrive already mapped and cast by the subclass, and this constructor only stores
   * them.
   */
  protected LayoutEventConnectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView layoutEventIvBle, AppCompatImageView layoutEventIvZcp,
      AppCompatTextView layoutEventTvBattery1, AppCompatTextView layoutEventTvBattery2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEventIvBle = layoutEventIvBle;
    this.layoutEventIvZcp = layoutEventIvZcp;
    this.layoutEventTvBattery1 = layoutEventTvBattery1;
    this.layoutEventTvBattery2 = layoutEventTvBattery2;
  }

  @NonNull
  public static LayoutEventConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so binding adapters resolve the same way
    // as in other bindings.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEventConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root. When attachToRoot is false, root only
    // supplies layout params.
    return ViewDataBinding.<LayoutEventConnectedBinding>inflateInternal(inflater, R.layout.layout_event_connected, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEventConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEventConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view is unattached and has no parent layout params.
    return ViewDataBinding.<LayoutEventConnectedBinding>inflateInternal(inflater, R.layout.layout_event_connected, null, false, component);
  }

  @NonNull
  public static LayoutEventConnectedBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEventConnectedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to come from layout_event_connected.
    return (LayoutEventConnectedBinding)bind(component, view, R.layout.layout_event_connected);
  }
}
