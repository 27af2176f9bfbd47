/*
 * Declares the typed view handles and bindable variables for the project management screen, plus
 * static factories that produce them from R.layout.activity_project_manage. The non-deprecated
 * inflate and bind overloads forward to deprecated ones with DataBindingUtil's default component.
 * Those in turn call the library's inflateInternal or bind. The setters for the project view model
 * and the title entry are abstract. The getters return the protected fields, which stay null until
 * something assigns them.
 */
package com.dorlalor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.R;
import com.dorlalor.ai.entity.TitleBarEntry;
import com.dorlalor.ai.viewmodel.ProjectManageViewModel;

public abstract class ActivityProjectManageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnChoose;

  /**
   * Nested binding for the included title bar, not a plain view; its variables are set through
   * this handle.
   */
  @NonNull
  public final LayoutLibTitleBarBinding libTitleBar;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvTitle;

  /**
   * Returned by getProjectModel and null until a project model has been assigned.
   */
  @Bindable
  protected ProjectManageViewModel mProjectModel;

  @Bindable
  protected TitleBarEntry mTitleEntry;

  /**
   * The local field count tells ViewDataBinding how many observables this binding can watch. The
   * five view handles are assigned once and are final afterwards.
   */
  protected ActivityProjectManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAdd, Button btnChoose, LayoutLibTitleBarBinding libTitleBar,
      RelativeLayout rlTop, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnChoose = btnChoose;
    this.libTitleBar = libTitleBar;
    this.rlTop = rlTop;
    this.tvTitle = tvTitle;
  }

  public abstract void setProjectModel(@Nullable ProjectManageViewModel projectModel);

  @Nullable
  public ProjectManageViewModel getProjectModel() {
    return mProjectModel;
  }

  public abstract void setTitleEntry(@Nullable TitleBarEntry titleEntry);

  @Nullable
  public TitleBarEntry getTitleEntry() {
    return mTitleEntry;
  }

  @NonNull
  public static ActivityProjectManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProjectManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached, so the caller must
    // attach the root view itself.
    return ViewDataBinding.<ActivityProjectManageBinding>inflateInternal(inflater, R.layout.activity_project_manage, null, false, component);
  }

  @NonNull
  public static ActivityProjectManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProjectManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProjectManageBinding>inflateInternal(inflater, R.layout.activity_project_manage, root, attachToRoot, component);
  }

  public static ActivityProjectManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProjectManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_project_manage. The layout id lets the
    // library select the matching binding class.
    return (ActivityProjectManageBinding)bind(component, view, R.layout.activity_project_manage);
  }
}
