/*
 * Declares the ten views of the item_test layout and two bindable variables, a TestItem model and
 * an OnItemClick, plus static inflate and bind factories for that layout. The setters are
 * abstract, so a subclass decides how a new value reaches the views, and the getters return the
 * protected fields.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;
import com.dorlalor.ai.bean.TestItem;
import com.lib.base.interfaces.OnItemClick;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public abstract class ItemTestBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivGrade;

  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final TextView tvBeixin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQs;

  @NonNull
  public final TextView tvRes;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvStuNum;

  @Bindable
  protected TestItem mTItemModel;

  @Bindable
  protected OnItemClick mOnItemClick;

  /**
   * _localFieldCount is the number of observable slots the subclass watches, and each view
   * argument is stored in its matching public final field.
   */
  protected ItemTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView ivAvatar, AppCompatImageView ivGrade, ConstraintLayout llItem,
      TextView tvBeixin, TextView tvName, TextView tvQs, TextView tvRes, TextView tvScore,
      TextView tvSex, TextView tvStuNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivGrade = ivGrade;
    this.llItem = llItem;
    this.tvBeixin = tvBeixin;
    this.tvName = tvName;
    this.tvQs = tvQs;
    this.tvRes = tvRes;
    this.tvScore = tvScore;
    this.tvSex = tvSex;
    this.tvStuNum = tvStuNum;
  }

  public abstract void setTItemModel(@Nullable TestItem TItemModel);

  @Nullable
  public TestItem getTItemModel() {
    return mTItemModel;
  }

  public abstract void setOnItemClick(@Nullable OnItemClick OnItemClick);

  @Nullable
  public OnItemClick getOnItemClick() {
    return mOnItemClick;
  }

  /**
   * Delegates to the four-argument overload with the default component from DataBindingUtil.
   */
  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only supplies layout params, and the new view is
    // not added to it.
    return ViewDataBinding.<ItemTestBinding>inflateInternal(inflater, R.layout.item_test, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no parent-derived
    // layout params.
    return ViewDataBinding.<ItemTestBinding>inflateInternal(inflater, R.layout.item_test, null, false, component);
  }

  public static ItemTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an item_test layout for the cast of the library bind result
    // to hold.
    return (ItemTestBinding)bind(component, view, R.layout.item_test);
  }
}
