/*
 * Holds the six input views of the dialog_add layout, a name field, number and unit fields, and a
 * radio group with time and count buttons, and supplies inflate and bind factories for it. It has
 * no bindable variables, so callers read and write the views directly. The overloads without a
 * component pass DataBindingUtil's default one to the overloads that take it.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;

public abstract class DialogAddBinding extends ViewDataBinding {
  @NonNull
  public final EditText etProName;

  @NonNull
  public final EditText proNum;

  @NonNull
  public final EditText proUnit;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbCount;

  @NonNull
  public final RadioButton rbTime;

  /**
   * Each reference is stored once here; the fields are final.
   */
  protected DialogAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etProName, EditText proNum, EditText proUnit, RadioGroup radioGroup,
      RadioButton rbCount, RadioButton rbTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etProName = etProName;
    this.proNum = proNum;
    this.proUnit = proUnit;
    this.radioGroup = radioGroup;
    this.rbCount = rbCount;
    this.rbTime = rbTime;
  }

  @NonNull
  public static DialogAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_add through the library, which returns the binding tied to that layout;
    // attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<DialogAddBinding>inflateInternal(inflater, R.layout.dialog_add, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddBinding>inflateInternal(inflater, R.layout.dialog_add, null, false, component);
  }

  public static DialogAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view inflated elsewhere from dialog_add; the library's result is cast to this type.
    return (DialogAddBinding)bind(component, view, R.layout.dialog_add);
  }
}
