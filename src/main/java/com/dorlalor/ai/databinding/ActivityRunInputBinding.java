/*
 * Gives typed access to the views of the activity_run_input layout and holds two bindable
 * variables, a RunInputViewModel and an OKAOFaceHelper. Callers get an instance from inflate,
 * which inflates the layout and builds the binding in one step, or from bind, which wraps a view
 * already inflated from that same layout. Each shorter overload passes DataBindingUtil's default
 * component to its deprecated Object-component twin, and that twin does the work. The view fields
 * are fixed at construction, while the two variables are assigned later through the abstract
 * setters and read back through the getters.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalor.ai.R;
import com.dorlalor.ai.helper.OKAOFaceHelper;
import com.dorlalor.ai.viewmodel.RunInputViewModel;
import com.lib.base.widget.ScannerEditText;

/**
 * The class is abstract, so every instance that inflate or bind returns is a concrete subclass
 * tied to R.layout.activity_run_input; the protected constructor exists only for that subclass.
 */
public abstract class ActivityRunInputBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actLlContainer;

  @NonNull
  public final RecyclerView actPreviewRv;

  @NonNull
  public final AppCompatEditText actRunEtBeixin;

  @NonNull
  public final AppCompatEditText actRunEtCount;

  @NonNull
  public final Button actRunInputChoose;

  @NonNull
  public final AppCompatButton actRunInputChoose2;

  @NonNull
  public final Button actRunInputClear;

  @NonNull
  public final Button actRunInputGroupAdd;

  @NonNull
  public final AppCompatButton actRunInputGroupAdd2;

  @NonNull
  public final Button actRunInputMoreAdd;

  @NonNull
  public final TextView actRunInputTvTitle;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ScannerEditText etStuNum;

  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final FrameLayout preview;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvBeixin;

  @NonNull
  public final AppCompatTextView tvBeixin2;

  @NonNull
  public final TextView tvBoy;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGirl;

  @NonNull
  public final TextView tvStart;

  /**
   * The field is protected so a subclass setter can store the model here; getRunInputModel returns
   * the field directly, so the getter reflects only what has been stored.
   */
  @Bindable
  protected RunInputViewModel mRunInputModel;

  @Bindable
  protected OKAOFaceHelper mFaceHelper;

  /**
   * The view arguments must come from the already inflated hierarchy, because each is kept in a
   * final non-null field and never reassigned afterwards.
   */
  protected ActivityRunInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actLlContainer, RecyclerView actPreviewRv, AppCompatEditText actRunEtBeixin,
      AppCompatEditText actRunEtCount, Button actRunInputChoose, AppCompatButton actRunInputChoose2,
      Button actRunInputClear, Button actRunInputGroupAdd, AppCompatButton actRunInputGroupAdd2,
      Button actRunInputMoreAdd, TextView actRunInputTvTitle, Button btnSure,
      ScannerEditText etStuNum, RecyclerView listview, FrameLayout preview, RelativeLayout rlTop,
      TextView tvBeixin, AppCompatTextView tvBeixin2, TextView tvBoy, TextView tvCount,
      TextView tvGirl, TextView tvStart) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.actLlContainer = actLlContainer;
    this.actPreviewRv = actPreviewRv;
    this.actRunEtBeixin = actRunEtBeixin;
    this.actRunEtCount = actRunEtCount;
    this.actRunInputChoose = actRunInputChoose;
    this.actRunInputChoose2 = actRunInputChoose2;
    this.actRunInputClear = actRunInputClear;
    this.actRunInputGroupAdd = actRunInputGroupAdd;
    this.actRunInputGroupAdd2 = actRunInputGroupAdd2;
    this.actRunInputMoreAdd = actRunInputMoreAdd;
    this.actRunInputTvTitle = actRunInputTvTitle;
    this.btnSure = btnSure;
    this.etStuNum = etStuNum;
    this.listview = listview;
    this.preview = preview;
    this.rlTop = rlTop;
    this.tvBeixin = tvBeixin;
    this.tvBeixin2 = tvBeixin2;
    this.tvBoy = tvBoy;
    this.tvCount = tvCount;
    this.tvGirl = tvGirl;
    this.tvStart = tvStart;
  }

  /**
   * The setter is abstract, so the subclass decides how the model reaches mRunInputModel and the
   * bound views.
   */
  public abstract void setRunInputModel(@Nullable RunInputViewModel runInputModel);

  @Nullable
  public RunInputViewModel getRunInputModel() {
    return mRunInputModel;
  }

  public abstract void setFaceHelper(@Nullable OKAOFaceHelper faceHelper);

  @Nullable
  public OKAOFaceHelper getFaceHelper() {
    return mFaceHelper;
  }

  /**
   * Following LayoutInflater rules, root supplies layout parameters, and when attachToRoot is true
   * the inflated hierarchy is also added to root.
   */
  @NonNull
  public static ActivityRunInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityRunInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the binding always matches activity_run_input whatever the
    // caller passes.
    return ViewDataBinding.<ActivityRunInputBinding>inflateInternal(inflater, R.layout.activity_run_input, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRunInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityRunInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching, so the root view gets no parent layout
    // params and the caller must add getRoot() to a container itself.
    return ViewDataBinding.<ActivityRunInputBinding>inflateInternal(inflater, R.layout.activity_run_input, null, false, component);
  }

  @NonNull
  public static ActivityRunInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityRunInputBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a hierarchy inflated from activity_run_input, because the cast
    // depends on the binding for that layout id being this type.
    return (ActivityRunInputBinding)bind(component, view, R.layout.activity_run_input);
  }
}
