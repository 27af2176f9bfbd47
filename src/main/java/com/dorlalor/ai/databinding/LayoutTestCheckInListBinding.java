/*
 * Declares the binding type for the check-in list layout. It holds the clear button, title row and
 * RecyclerView fields, plus the bindable mFrgModel. Each static inflate and bind factory works
 * with R.layout.layout_test_check_in_list. The non-deprecated overloads forward to the deprecated
 * ones with DataBindingUtil.getDefaultComponent(), and setFrgModel is left to a subclass.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalor.ai.R;
import com.dorlalor.ai.viewmodel.TestFrgViewModel;
import com.xuexiang.xui.widget.button.ButtonView;

/**
 * Each view field is final and assigned once in the constructor.
 */
public abstract class LayoutTestCheckInListBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView layoutBtnClearList;

  @NonNull
  public final LinearLayoutCompat layoutLlTitle;

  @NonNull
  public final RecyclerView layoutRvCheckIn;

  /**
   * Written only through a subclass's setFrgModel, so getFrgModel returns null until that call.
   */
  @Bindable
  protected TestFrgViewModel mFrgModel;

  protected LayoutTestCheckInListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonView layoutBtnClearList, LinearLayoutCompat layoutLlTitle,
      RecyclerView layoutRvCheckIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBtnClearList = layoutBtnClearList;
    this.layoutLlTitle = layoutLlTitle;
    this.layoutRvCheckIn = layoutRvCheckIn;
  }

  public abstract void setFrgModel(@Nullable TestFrgViewModel frgModel);

  @Nullable
  public TestFrgViewModel getFrgModel() {
    return mFrgModel;
  }

  @NonNull
  public static LayoutTestCheckInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTestCheckInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<LayoutTestCheckInListBinding>inflateInternal(inflater, R.layout.layout_test_check_in_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTestCheckInListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTestCheckInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout's root gets no parameters from a container until the
    // caller adds it to one.
    return ViewDataBinding.<LayoutTestCheckInListBinding>inflateInternal(inflater, R.layout.layout_test_check_in_list, null, false, component);
  }

  public static LayoutTestCheckInListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTestCheckInListBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind result is cast to this type for an existing view of this layout.
    return (LayoutTestCheckInListBinding)bind(component, view, R.layout.layout_test_check_in_list);
  }
}
