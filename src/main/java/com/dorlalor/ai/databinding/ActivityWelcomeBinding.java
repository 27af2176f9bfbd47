/*
 * Declares the binding type for the welcome layout: it holds the WelcomeViewModel variable and
 * offers static factories that inflate R.layout.activity_welcome or attach to an existing view.
 * The setter is left to a subclass. Every inflate variant ends in inflateInternal, and both bind
 * variants end in the base bind with the same layout id.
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
import com.dorlalor.ai.viewmodel.WelcomeViewModel;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  /**
   * Read by getWelcomViewModel; only the subclass setter writes it.
   */
  @Bindable
  protected WelcomeViewModel mWelcomViewModel;

  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setWelcomViewModel(@Nullable WelcomeViewModel welcomViewModel);

  @Nullable
  public WelcomeViewModel getWelcomViewModel() {
    return mWelcomViewModel;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
  }

  public static ActivityWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_welcome.
    return (ActivityWelcomeBinding)bind(component, view, R.layout.activity_welcome);
  }
}
