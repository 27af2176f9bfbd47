/*
 * Declares the typed view handles and bindable variables for the password-setting screen, plus
 * static entry points that build an instance either by inflating R.layout.activity_password_set or
 * by binding a view that is already inflated. Each inflate and bind overload without a component
 * argument forwards to its deprecated counterpart with DataBindingUtil's default component. As a
 * result, every creation path ends in the library's inflateInternal or bind. The two setters are
 * abstract; ActivityPasswordSetBindingImpl stores the title entry and view model, and the getters
 * here return those protected fields.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;
import com.dorlalor.ai.entity.TitleBarEntry;
import com.dorlalor.ai.viewmodel.PasswordViewModel;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public abstract class ActivityPasswordSetBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView actPwdChangePwd;

  @NonNull
  public final AppCompatEditText actPwdEtPwd2;

  @NonNull
  public final AppCompatEditText actPwdEtPwd3;

  @NonNull
  public final SuperTextView actPwdPrivatePwd;

  /**
   * Handle of the included title bar layout. It is a nested binding rather than a plain view, so
   * its own variables are set through it.
   */
  @NonNull
  public final LayoutLibTitleBarBinding libTitleBar;

  /**
   * Assigned by setTitleEntry in the subclass and returned by getTitleEntry; it is null until a
   * title entry is set.
   */
  @Bindable
  protected TitleBarEntry mTitleEntry;

  @Bindable
  protected PasswordViewModel mViewModel;

  /**
   * The local field count tells ViewDataBinding how many observables this binding can watch. The
   * view handles are assigned once here and are final afterwards.
   */
  protected ActivityPasswordSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView actPwdChangePwd, AppCompatEditText actPwdEtPwd2,
      AppCompatEditText actPwdEtPwd3, SuperTextView actPwdPrivatePwd,
      LayoutLibTitleBarBinding libTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actPwdChangePwd = actPwdChangePwd;
    this.actPwdEtPwd2 = actPwdEtPwd2;
    this.actPwdEtPwd3 = actPwdEtPwd3;
    this.actPwdPrivatePwd = actPwdPrivatePwd;
    this.libTitleBar = libTitleBar;
  }

  public abstract void setTitleEntry(@Nullable TitleBarEntry titleEntry);

  @Nullable
  public TitleBarEntry getTitleEntry() {
    return mTitleEntry;
  }

  public abstract void setViewModel(@Nullable PasswordViewModel viewModel);

  @Nullable
  public PasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPasswordSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached, so the caller must add
    // the root view to a container itself.
    return ViewDataBinding.<ActivityPasswordSetBinding>inflateInternal(inflater, R.layout.activity_password_set, null, false, component);
  }

  @NonNull
  public static ActivityPasswordSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPasswordSetBinding>inflateInternal(inflater, R.layout.activity_password_set, root, attachToRoot, component);
  }

  public static ActivityPasswordSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPasswordSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_password_set. The layout id is passed
    // so the library can select the matching binding class.
    return (ActivityPasswordSetBinding)bind(component, view, R.layout.activity_password_set);
  }
}
