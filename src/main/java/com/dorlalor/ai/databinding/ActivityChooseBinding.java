/*
 * Declares the abstract binding for the activity_choose layout: fifteen public final references to
 * its views, including the included title bar binding, plus the bindable ChooseViewModel and
 * TitleBarEntry variables. The static inflate and bind helpers hand R.layout.activity_choose to
 * ViewDataBinding, which builds the concrete binding for that layout and casts it to this type.
 * The setters are abstract so the concrete class can mark its own dirty state and schedule
 * rebinds, while the getters just return the stored fields.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalor.ai.R;
import com.dorlalor.ai.entity.TitleBarEntry;
import com.dorlalor.ai.viewmodel.ChooseViewModel;

/**
 * The view fields are assigned once in the constructor and never change afterwards.
 */
public abstract class ActivityChooseBinding extends ViewDataBinding
{
  @NonNull
  public final ConstraintLayout actChooseCl1;
  @NonNull
  public final View actView1;
  @NonNull
  public final View actView2;
  @NonNull
  public final View actView3;
  @NonNull
  public final AppCompatButton btnAllSelect;
  @NonNull
  public final AppCompatButton btnFresh;
  @NonNull
  public final AppCompatButton btnSure;
  /**
   * The included title bar is exposed as its own binding object rather than as a plain View.
   */
  @NonNull
  public final LayoutLibTitleBarBinding libTitleBar;
  @NonNull
  public final RecyclerView lvClazz;
  @NonNull
  public final RecyclerView lvGrade;
  @NonNull
  public final RecyclerView lvName;
  @NonNull
  public final RecyclerView lvSchool;
  @NonNull
  public final Switch tbSingle;
  @NonNull
  public final AppCompatTextView tvChooseNum;
  @NonNull
  public final AppCompatTextView tvTestInfo;
  /**
   * Written by the concrete setter. It stays null until a model is set, and getChooseModel returns
   * it as stored.
   */
  @Bindable
  protected ChooseViewModel mChooseModel;

  @Bindable
  protected TitleBarEntry mTitleEntry;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its table of observable registrations.
   * The view arguments are stored in declaration order.
   */
  protected ActivityChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actChooseCl1, View actView1, View actView2, View actView3,
      AppCompatButton btnAllSelect, AppCompatButton btnFresh, AppCompatButton btnSure,
      LayoutLibTitleBarBinding libTitleBar, RecyclerView lvClazz, RecyclerView lvGrade,
      RecyclerView lvName, RecyclerView lvSchool, Switch tbSingle, AppCompatTextView tvChooseNum,
      AppCompatTextView tvTestInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actChooseCl1 = actChooseCl1;
    this.actView1 = actView1;
    this.actView2 = actView2;
    this.actView3 = actView3;
    this.btnAllSelect = btnAllSelect;
    this.btnFresh = btnFresh;
    this.btnSure = btnSure;
    this.libTitleBar = libTitleBar;
    this.lvClazz = lvClazz;
    this.lvGrade = lvGrade;
    this.lvName = lvName;
    this.lvSchool = lvSchool;
    this.tbSingle = tbSingle;
    this.tvChooseNum = tvChooseNum;
    this.tvTestInfo = tvTestInfo;
  }

  /**
   * Abstract so the implementing class can record the change and request a rebind along with
   * storing the value.
   */
  public abstract void setChooseModel(@Nullable ChooseViewModel ChooseModel);

  @Nullable
  public ChooseViewModel getChooseModel() {
    return mChooseModel;
  }

  public abstract void setTitleEntry(@Nullable TitleBarEntry TitleEntry);

  @Nullable
  public TitleBarEntry getTitleEntry() {
    return mTitleEntry;
  }

  @NonNull
  public static ActivityChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_choose and returns the binding created for it, typed
    // through the explicit type argument.
    return ViewDataBinding.<ActivityChooseBinding>inflateInternal(inflater, R.layout.activity_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root's layout params are not resolved
    // against any container.
    return ViewDataBinding.<ActivityChooseBinding>inflateInternal(inflater, R.layout.activity_choose, null, false, component);
  }

  /**
   * For a view already inflated from activity_choose. Uses the default component.
   */
  public static ActivityChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding create the binding matching activity_choose. The result
    // is cast to this type.
    return (ActivityChooseBinding)bind(component, view, R.layout.activity_choose);
  }
}
