/*
 * Defines the abstract binding for the item_student row layout. It exposes the itemStuTvStuInfo
 * text view directly and holds two bindable values, an ItemValue and an OnItemClick handler. Their
 * setters are left to a concrete subclass. The static inflate and bind overloads all pass
 * R.layout.item_student to the data binding runtime and cast the result to this type, and the
 * overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;
import com.dorlalor.ai.entity.ItemValue;
import com.lib.base.interfaces.OnItemClick;

public abstract class ItemStudentBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the view the subclass located, so callers can use it
   * without a findViewById lookup.
   */
  public final AppCompatTextView itemStuTvStuInfo;

  @Bindable
  protected ItemValue mValueModel;

  @Bindable
  protected OnItemClick mItemClick;

  /**
   * _localFieldCount is how many observable fields the subclass can register for change callbacks.
   */
  protected ItemStudentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView itemStuTvStuInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemStuTvStuInfo = itemStuTvStuInfo;
  }

  public abstract void setValueModel(@Nullable ItemValue valueModel);

  public ItemValue getValueModel() {
    return mValueModel;
  }

  public abstract void setItemClick(@Nullable OnItemClick itemClick);

  public OnItemClick getItemClick() {
    return mItemClick;
  }

  @NonNull
  public static ItemStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ItemStudentBinding)inflateInternal(inflater, R.layout.item_student, root, attachToRoot, component));
  }

  @NonNull
  public static ItemStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, for callers that add the view themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((ItemStudentBinding)inflateInternal(inflater, R.layout.item_student, null, false, component));
  }

  /**
   * Wraps a view already inflated from item_student instead of creating a new one.
   */
  public static ItemStudentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStudentBinding bind(@NonNull View view, @Nullable Object component) {
    return ((ItemStudentBinding)bind(component, view, R.layout.item_student));
  }
}
