/*
 * Declares the binding for the R.layout.item_score_exception row. It exposes four views found in
 * the layout (an avatar image, exam-number and name texts, and a divider View) as public final
 * fields, and it holds two bindable variables: a TestItem and an OnItemClick handler. The
 * protected constructor receives those views from the subclass after mapping. The static inflate
 * and bind factories create or attach that subclass for the layout; data comes in through the
 * abstract setters, and the getters return the stored fields.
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
import com.dorlalor.ai.bean.TestItem;
import com.lib.base.interfaces.OnItemClick;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public abstract class ItemScoreExceptionBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView itemIvAvatar;

  @NonNull
  public final AppCompatTextView itemTvExamNumber;

  @NonNull
  public final AppCompatTextView itemTvName;

  @NonNull
  public final View viewLine2;

  @Bindable
  protected TestItem mTestItem;

  @Bindable
  protected OnItemClick mOnItemClick;

  /**
   * The views arrive already resolved from the mapped bindings array; they are stored once and
   * never reassigned.
   */
  protected ItemScoreExceptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView itemIvAvatar, AppCompatTextView itemTvExamNumber, AppCompatTextView itemTvName,
      View viewLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIvAvatar = itemIvAvatar;
    this.itemTvExamNumber = itemTvExamNumber;
    this.itemTvName = itemTvName;
    this.viewLine2 = viewLine2;
  }

  /**
   * Concrete setters store the value, set a dirty bit and request a rebind; they do not touch
   * views directly.
   */
  public abstract void setTestItem(@Nullable TestItem testItem);

  public abstract void setOnItemClick(@Nullable OnItemClick onItemClick);

  @Nullable
  public TestItem getTestItem() {
    return mTestItem;
  }

  @Nullable
  public OnItemClick getOnItemClick() {
    return mOnItemClick;
  }

  @NonNull
  public static ItemScoreExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; attachToRoot true adds the new view to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScoreExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScoreExceptionBinding>inflateInternal(inflater, R.layout.item_score_exception, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScoreExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScoreExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, leaving placement to the caller.
    return ViewDataBinding.<ItemScoreExceptionBinding>inflateInternal(inflater, R.layout.item_score_exception, null, false, component);
  }

  public static ItemScoreExceptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScoreExceptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding looked up or created for item_score_exception; view must be that layout's
    // root.
    return (ItemScoreExceptionBinding)bind(component, view, R.layout.item_score_exception);
  }
}
