/*
 * Exposes the views of the dialog_upgrade_version layout as typed fields and holds one bindable
 * variable, the VersionUpgradeInfo whose text the layout shows. Callers build the binding with
 * inflate, or with bind over a view tree already inflated from the layout, then hand it data
 * through setMVersionInfo; the concrete subclass records the change and schedules a rebind that
 * copies the info into the views. getMVersionInfo only reads back the field, so it reflects the
 * last value set, not what the views currently show. The version and notes text views filled by
 * the binding have no ids and so have no field here.
 */
package com.zensatia.service.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zensatia.service.entry.version.VersionUpgradeInfo;
import com.zensatia.service.service.R;
import com.zensatia.service.widget.CustomConstraintLayout;
import com.zensatia.service.widget.ProgressButton;

public abstract class DialogUpgradeVersionBinding extends ViewDataBinding {
  @NonNull
  public final ProgressButton dialogBtnCancel;

  @NonNull
  public final ProgressButton dialogBtnNotice;

  @NonNull
  public final ProgressButton dialogBtnUpgrade;

  @NonNull
  public final CustomConstraintLayout dialogClContainer;

  @NonNull
  public final AppCompatImageView dialogIcUpgradeBg;

  @NonNull
  public final AppCompatImageView dialogIvClose;

  @NonNull
  public final NestedScrollView dialogNsUpgradeContent;

  @NonNull
  public final AppCompatTextView dialogTvIntroduce;

  @NonNull
  public final AppCompatTextView dialogTvVersion;

  /**
   * Written only by the subclass's setter; null is allowed and means no info has been given yet.
   */
  @Bindable
  protected VersionUpgradeInfo mMVersionInfo;

  /**
   * Each view comes from the subclass's mapped view array; passing them in this order keeps every
   * field matched to its own view.
   */
  protected DialogUpgradeVersionBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ProgressButton dialogBtnCancel,
      @NonNull ProgressButton dialogBtnNotice, @NonNull ProgressButton dialogBtnUpgrade,
      @NonNull CustomConstraintLayout dialogClContainer, @NonNull AppCompatImageView dialogIcUpgradeBg,
       @NonNull AppCompatImageView dialogIvClose,
      @NonNull NestedScrollView dialogNsUpgradeContent,
      @NonNull AppCompatTextView dialogTvIntroduce, @NonNull AppCompatTextView dialogTvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnNotice = dialogBtnNotice;
    this.dialogBtnUpgrade = dialogBtnUpgrade;
    this.dialogClContainer = dialogClContainer;
    this.dialogIcUpgradeBg = dialogIcUpgradeBg;
    this.dialogIvClose = dialogIvClose;
    this.dialogNsUpgradeContent = dialogNsUpgradeContent;
    this.dialogTvIntroduce = dialogTvIntroduce;
    this.dialogTvVersion = dialogTvVersion;
  }

  /**
   * Implementations must store the value, mark it dirty and request a rebind, or the views will
   * keep showing the old info.
   */
  public abstract void setMVersionInfo(@Nullable VersionUpgradeInfo mVersionInfo);

  @Nullable
  public VersionUpgradeInfo getMVersionInfo() {
    // Returns the last value passed to setMVersionInfo, or null before any call.
    return mMVersionInfo;
  }

  @NonNull
  public static DialogUpgradeVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpgradeVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding; attachToRoot true
    // also adds the view to root.
    return ViewDataBinding.<DialogUpgradeVersionBinding>inflateInternal(inflater, R.layout.dialog_upgrade_version, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpgradeVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component shortcut for inflating with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpgradeVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root for the caller to place, as a dialog
    // does.
    return ViewDataBinding.<DialogUpgradeVersionBinding>inflateInternal(inflater, R.layout.dialog_upgrade_version, null, false, component);
  }

  public static DialogUpgradeVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpgradeVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the result is cast to this layout's type.
    return (DialogUpgradeVersionBinding)bind(component, view, R.layout.dialog_upgrade_version);
  }
}
