/*
 * Defines the binding type for the item_abandon_test layout: seven view references plus an
 * OnItemClick handler and a TestItem model. The static inflate and bind helpers create or attach
 * the binding through ViewDataBinding, using the app's default binding component unless one is
 * passed. The setters are abstract: a subclass stores the value in the protected field, marks it
 * dirty and requests a rebind, and the getters here read those same fields back.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.bean.TestItem;
import com.lib.base.interfaces.OnItemClick;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public abstract class ItemAbandonTestBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected OnItemClick mOnItemClick;
  @Bindable
  protected TestItem mTestItem;

  /**
   * _localFieldCount is the number of observable fields the subclass will watch. The views arrive
   * already cast from the mapped bindings array and are kept in final fields.
   */
  protected ItemAbandonTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox itemCbAbandon, RadiusImageView itemIvAvatar,
      AppCompatTextView itemTvExamNumber, AppCompatTextView itemTvName, View viewLine,
      View viewLine2, View viewLine3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCbAbandon = itemCbAbandon;
    this.itemIvAvatar = itemIvAvatar;
    this.itemTvExamNumber = itemTvExamNumber;
    this.itemTvName = itemTvName;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  /**
   * In ItemAbandonTestBindingImpl this stores the handler, sets its dirty bit and requests a
   * rebind. Null is accepted.
   */
  public abstract void setOnItemClick(@Nullable OnItemClick OnItemClick);

  @Nullable
  public OnItemClick getOnItemClick() {
    return mOnItemClick;
  }

  /**
   * In ItemAbandonTestBindingImpl a new item raises the bit that makes every model-driven view
   * group recompute.
   */
  public abstract void setTestItem(@Nullable TestItem TestItem);

  @Nullable
  public TestItem getTestItem() {
    return mTestItem;
  }

  @NonNull
  public static ItemAbandonTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The four-argument overload it delegates to is
    // deprecated, so this is the form to call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAbandonTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_abandon_test with root as parent and attaches the result only
    // when attachToRoot is true.
    return (ItemAbandonTestBinding)ViewDataBinding.<ItemAbandonTestBinding>inflateInternal(inflater, com.dorlalor.ai.R.layout.item_abandon_test, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAbandonTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item is not attached and no parent layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAbandonTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemAbandonTestBinding)ViewDataBinding.<ItemAbandonTestBinding>inflateInternal(inflater, com.dorlalor.ai.R.layout.item_abandon_test, null, false, component);
  }

  @NonNull
  public static ItemAbandonTestBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from item_abandon_test instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAbandonTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAbandonTestBinding)bind(component, view, com.dorlalor.ai.R.layout.item_abandon_test);
  }

  /**
   * The view fields are final and set once in the constructor, so they remain the same objects for
   * the binding's lifetime.
   */
  @NonNull
  public final AppCompatCheckBox itemCbAbandon;

  @NonNull
  public final RadiusImageView itemIvAvatar;

  @NonNull
  public final AppCompatTextView itemTvExamNumber;

  @NonNull
  public final AppCompatTextView itemTvName;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;
}
