/*
 * Gives typed access to the login screen's views and holds the LoginViewModel variable for the
 * activity_login layout. The constructor stores each view reference once, and since the fields are
 * final they never change afterwards. Subclasses implement setLoginModel, while getLoginModel
 * returns whatever was last stored in mLoginModel. Every inflate overload ends in inflateInternal
 * with R.layout.activity_login, the shorter ones supplying DataBindingUtil's default component;
 * the bind overloads wrap a view that already holds this layout instead of inflating a new one.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;
import com.dorlalor.ai.viewmodel.LoginViewModel;
import com.lib.base.widget.ScannerEditText;

/**
 * Base binding for the activity_login layout. The fields are in the order the Impl passes them;
 * editText is the scanner-aware user name field, editText2 the password and editText3 the plan
 * code, which is shown only for platforms that need one.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actLoginBtnLogin;

  @NonNull
  public final CheckBox actLoginCbSavePassword;

  @NonNull
  public final ConstraintLayout actLoginClContainer;

  @NonNull
  public final AppCompatImageView actLoginIvBg;

  @NonNull
  public final AppCompatTextView actLoginTvLogo;

  @NonNull
  public final AppCompatTextView actLoginTvPassword;

  @NonNull
  public final AppCompatTextView actLoginTvUsername;

  @NonNull
  public final ScannerEditText editText;

  @NonNull
  public final AppCompatEditText editText2;

  @NonNull
  public final AppCompatEditText editText3;

  @NonNull
  public final AppCompatTextView tvPlanCodeLabel;

  /**
   * Null until a subclass's setLoginModel stores a model; getLoginModel hands it back unchanged,
   * so callers must handle null.
   */
  @Bindable
  protected LoginViewModel mLoginModel;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actLoginBtnLogin, CheckBox actLoginCbSavePassword,
      ConstraintLayout actLoginClContainer, AppCompatImageView actLoginIvBg,
      AppCompatTextView actLoginTvLogo, AppCompatTextView actLoginTvPassword,
      AppCompatTextView actLoginTvUsername, ScannerEditText editText, AppCompatEditText editText2,
      AppCompatEditText editText3, AppCompatTextView tvPlanCodeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actLoginBtnLogin = actLoginBtnLogin;
    this.actLoginCbSavePassword = actLoginCbSavePassword;
    this.actLoginClContainer = actLoginClContainer;
    this.actLoginIvBg = actLoginIvBg;
    this.actLoginTvLogo = actLoginTvLogo;
    this.actLoginTvPassword = actLoginTvPassword;
    this.actLoginTvUsername = actLoginTvUsername;
    this.editText = editText;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.tvPlanCodeLabel = tvPlanCodeLabel;
  }

  /**
   * Abstract so the subclass can record its own dirty state and schedule a rebind when the model
   * changes; this class only declares the slot.
   */
  public abstract void setLoginModel(@Nullable LoginViewModel loginModel);

  @Nullable
  public LoginViewModel getLoginModel() {
    return mLoginModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns the component last set with setDefaultComponent,
    // or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root still supplies layout params, but the caller must add the
   * returned root view to a parent itself.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root is not attached and its layout_* attributes are not applied.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Wraps a view that already holds the activity_login hierarchy rather than inflating a new one,
   * using the default component.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_login layout for this cast to hold.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
