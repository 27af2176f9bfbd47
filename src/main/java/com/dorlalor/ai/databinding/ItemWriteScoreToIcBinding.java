/*
 * Declares the three TextViews of the item_write_score_to_ic layout and one bindable
 * StudentAndScore variable, with static inflate and bind factories for that layout. setStuScore is
 * abstract, so how a score record reaches the views is left to a subclass, while getStuScore
 * returns the stored field.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;
import com.dorlalor.lib_db.entity.StudentAndScore;

public abstract class ItemWriteScoreToIcBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvExamNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @Bindable
  protected StudentAndScore mStuScore;

  /**
   * _localFieldCount is how many observables the subclass watches, and the three views are stored
   * in the public final fields.
   */
  protected ItemWriteScoreToIcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvExamNumber, TextView tvName, TextView tvScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvExamNumber = tvExamNumber;
    this.tvName = tvName;
    this.tvScore = tvScore;
  }

  public abstract void setStuScore(@Nullable StudentAndScore StuScore);

  @Nullable
  public StudentAndScore getStuScore() {
    return mStuScore;
  }

  /**
   * Fills in the default component from DataBindingUtil and delegates to the four-argument
   * overload.
   */
  @NonNull
  public static ItemWriteScoreToIcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWriteScoreToIcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWriteScoreToIcBinding>inflateInternal(inflater, R.layout.item_write_score_to_ic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWriteScoreToIcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWriteScoreToIcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root view has no
    // parent-derived layout params.
    return ViewDataBinding.<ItemWriteScoreToIcBinding>inflateInternal(inflater, R.layout.item_write_score_to_ic, null, false, component);
  }

  public static ItemWriteScoreToIcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWriteScoreToIcBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an item_write_score_to_ic layout for the cast to this type to
    // hold.
    return (ItemWriteScoreToIcBinding)bind(component, view, R.layout.item_write_score_to_ic);
  }
}
