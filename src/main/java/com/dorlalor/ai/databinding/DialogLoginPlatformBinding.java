/*
 * Exposes the username field, password field and remember checkbox of the dialog_login_platform
 * layout as public final fields. The static factories either inflate that layout or attach to an
 * existing view through ViewDataBinding. The two-argument and three-argument forms fill in
 * DataBindingUtil's default component. Each factory returns a binding typed as this abstract
 * class.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;

public abstract class DialogLoginPlatformBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox ckRemember;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etUsername;

  /**
   * A subclass passes in the views it has already found, plus how many observable fields it
   * tracks.
   */
  protected DialogLoginPlatformBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox ckRemember, AppCompatEditText etPassword, AppCompatEditText etUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ckRemember = ckRemember;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
  }

  @NonNull
  public static DialogLoginPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers never deal with the component parameter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; root can also supply layout
    // params when it is non-null.
    return ViewDataBinding.<DialogLoginPlatformBinding>inflateInternal(inflater, R.layout.dialog_login_platform, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoginPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the view is returned unattached and gets no
    // parent layout params.
    return ViewDataBinding.<DialogLoginPlatformBinding>inflateInternal(inflater, R.layout.dialog_login_platform, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated instead of inflating a new one.
   */
  public static DialogLoginPlatformBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoginPlatformBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from dialog_login_platform, since that layout id is what
    // bind is asked to match.
    return (DialogLoginPlatformBinding)bind(component, view, R.layout.dialog_login_platform);
  }
}
