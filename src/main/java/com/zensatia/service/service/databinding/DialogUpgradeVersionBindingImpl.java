/*
 * Concrete binding for the upgrade dialog: it maps the layout's views by index, keeps a dirty-flag
 * word, and on each binding pass writes the version label and update notes from the current
 * VersionUpgradeInfo into two id-less text views. Data flows through setMVersionInfo or
 * setVariable, which set flag 0x1 and request a rebind, then executeBindings reads and clears the
 * flags and updates the text. invalidateAll sets 0x2 so the first pass after construction writes
 * the views even though no variable was set. Flags are read and written under the binding's own
 * lock, while view writes happen outside it.
 */
package com.zensatia.service.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zensatia.service.entry.version.VersionUpgradeInfo;
import com.zensatia.service.service.BR;
import com.zensatia.service.service.R;
import com.zensatia.service.widget.CustomConstraintLayout;
import com.zensatia.service.widget.ProgressButton;

public class DialogUpgradeVersionBindingImpl extends DialogUpgradeVersionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 and 2 are left for the two text views without ids, which the layout binds by
    // expression; the id-carrying views start at slot 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dialog_cl_container, 3);
    sViewsWithIds.put(R.id.dialog_ic_upgrade_bg, 4);
    sViewsWithIds.put(R.id.dialog_ns_upgrade_content, 5);
    sViewsWithIds.put(R.id.dialog_tv_version, 6);
    sViewsWithIds.put(R.id.dialog_tv_introduce, 7);
    sViewsWithIds.put(R.id.dialog_btn_cancel, 8);
    sViewsWithIds.put(R.id.dialog_btn_notice, 9);
    sViewsWithIds.put(R.id.dialog_btn_upgrade, 10);
    sViewsWithIds.put(R.id.dialog_iv_close, 11);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final AppCompatTextView mboundView1;
  @NonNull
  private final AppCompatTextView mboundView2;

  public DialogUpgradeVersionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 slots: the root at 0, the two bound text views at 1 and 2, and the nine id views at 3 to
    // 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private DialogUpgradeVersionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast index must match sViewsWithIds, for example bindings[6] is dialog_tv_version and
    // bindings[7] is dialog_tv_introduce.
    super(bindingComponent, root, 0
        , (ProgressButton) bindings[8]
        , (ProgressButton) bindings[9]
        , (ProgressButton) bindings[10]
        , (CustomConstraintLayout) bindings[3]
        , (AppCompatImageView) bindings[4]
        , (AppCompatImageView) bindings[11]
        , (NestedScrollView) bindings[5]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[6]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clearing the marker tags on the root and the two bound views leaves them free once mapping
    // has found them.
    this.mboundView0.setTag(null);
    this.mboundView1 = (AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit; it falls inside the 0x3 mask tested in executeBindings, so
        // the next pass rewrites both text views.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the mVersionInfo id is accepted; any other id returns false so the caller knows nothing
    // was stored.
    if (BR.mVersionInfo == variableId) {
      setMVersionInfo((VersionUpgradeInfo) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setMVersionInfo(@Nullable VersionUpgradeInfo MVersionInfo) {
    // The field is set before the flag, so a pass triggered by the flag reads the new value.
    this.mMVersionInfo = MVersionInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that the property changed, then schedules executeBindings
    // through requestRebind.
    notifyPropertyChanged(BR.mVersionInfo);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared together under the lock; a change that arrives during the
    // pass sets them again and gets its own pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the field once into a local so both text views are filled from the same object even if
    // it is replaced mid-pass.
    VersionUpgradeInfo mVersionInfo = mMVersionInfo;
    String mVersionInfoGetUpdateInfo = null;
    String mVersionInfoGetVersion = null;
    String stringValueOfmVersionInfoGetVersion = null;

    // 0x3 covers the variable bit and the full-refresh bit; with neither set, the views are left
    // untouched.
    if ((dirtyFlags & 0x3L) != 0) {

            // With a null info both getters are skipped, leaving the notes text null and the
            // version label "Vnull" from string concatenation.
            if (mVersionInfo != null) {
              // read mVersionInfo.updateInfo
              mVersionInfoGetUpdateInfo = mVersionInfo.getUpdateInfo();
              // read mVersionInfo.version
              mVersionInfoGetVersion = mVersionInfo.getVersion();
            }

            // read ("V") + (mVersionInfo.version)
            stringValueOfmVersionInfoGetVersion = ("V") + (mVersionInfoGetVersion);
    }
    // Example: an info with version "2.1" puts "V2.1" in mboundView1 and its updateInfo in
    // mboundView2.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, stringValueOfmVersionInfoGetVersion);
      TextViewBindingAdapter.setText(this.mboundView2, mVersionInfoGetUpdateInfo);
    }
  }
  // dirty flag; flag 0 (0x1L): mVersionInfo
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
