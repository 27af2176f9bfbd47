/*
 * Declares the views of the dialog_auto_finish_time layout and a bindable AutoFinishEntry, and
 * provides inflate and bind factories for that layout. The views are a switch, four editable
 * minute and second fields split into boy and girl groups, and seven text labels. A subclass hands
 * all twelve views in once through the constructor and implements setEntry, while getEntry returns
 * whatever was last stored. The overloads without a component use DataBindingUtil's default one
 * and forward to those that take it.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;
import com.dorlalor.ai.entity.AutoFinishEntry;

public abstract class DialogAutoFinishTimeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText dialogEtBoyMinutes;

  @NonNull
  public final AppCompatEditText dialogEtBoySecond;

  @NonNull
  public final AppCompatEditText dialogEtGirlMinutes;

  @NonNull
  public final AppCompatEditText dialogEtGirlSecond;

  @NonNull
  public final SwitchCompat dialogSwitch;

  @NonNull
  public final AppCompatTextView dialogTvAutoFinish;

  @NonNull
  public final AppCompatTextView dialogTvBoy;

  @NonNull
  public final AppCompatTextView dialogTvBoyMinutes;

  @NonNull
  public final AppCompatTextView dialogTvBoySecond;

  @NonNull
  public final AppCompatTextView dialogTvGirl;

  @NonNull
  public final AppCompatTextView dialogTvGirlMinutes;

  @NonNull
  public final AppCompatTextView dialogTvGirlSecond;

  @Bindable
  protected AutoFinishEntry mEntry;

  /**
   * _localFieldCount tells ViewDataBinding how many observables the subclass will watch; each view
   * argument is stored as given.
   */
  protected DialogAutoFinishTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText dialogEtBoyMinutes,
      AppCompatEditText dialogEtBoySecond, AppCompatEditText dialogEtGirlMinutes,
      AppCompatEditText dialogEtGirlSecond, SwitchCompat dialogSwitch,
      AppCompatTextView dialogTvAutoFinish, AppCompatTextView dialogTvBoy,
      AppCompatTextView dialogTvBoyMinutes, AppCompatTextView dialogTvBoySecond,
      AppCompatTextView dialogTvGirl, AppCompatTextView dialogTvGirlMinutes,
      AppCompatTextView dialogTvGirlSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogEtBoyMinutes = dialogEtBoyMinutes;
    this.dialogEtBoySecond = dialogEtBoySecond;
    this.dialogEtGirlMinutes = dialogEtGirlMinutes;
    this.dialogEtGirlSecond = dialogEtGirlSecond;
    this.dialogSwitch = dialogSwitch;
    this.dialogTvAutoFinish = dialogTvAutoFinish;
    this.dialogTvBoy = dialogTvBoy;
    this.dialogTvBoyMinutes = dialogTvBoyMinutes;
    this.dialogTvBoySecond = dialogTvBoySecond;
    this.dialogTvGirl = dialogTvGirl;
    this.dialogTvGirlMinutes = dialogTvGirlMinutes;
    this.dialogTvGirlSecond = dialogTvGirlSecond;
  }

  /**
   * getEntry reads only mEntry, so an implementation has to store Entry there for getEntry to
   * return it.
   */
  public abstract void setEntry(@Nullable AutoFinishEntry Entry);

  @Nullable
  public AutoFinishEntry getEntry() {
    // Null until a value is stored, since the field has no initializer.
    return mEntry;
  }

  @NonNull
  public static DialogAutoFinishTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAutoFinishTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_auto_finish_time and returns the binding the library ties to that layout;
    // the component supplies any binding adapter instances.
    return ViewDataBinding.<DialogAutoFinishTimeBinding>inflateInternal(inflater, R.layout.dialog_auto_finish_time, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAutoFinishTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAutoFinishTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is not attached and gets no parent layout parameters.
    return ViewDataBinding.<DialogAutoFinishTimeBinding>inflateInternal(inflater, R.layout.dialog_auto_finish_time, null, false, component);
  }

  public static DialogAutoFinishTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAutoFinishTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from this layout and casts it to this type.
    return (DialogAutoFinishTimeBinding)bind(component, view, R.layout.dialog_auto_finish_time);
  }
}
