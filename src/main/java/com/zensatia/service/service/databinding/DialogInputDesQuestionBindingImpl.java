/*
 * Concrete binding for the input dialog: it collects the layout's views into an index-addressed
 * array, hands them to the base constructor and keeps a dirty-flag word recording whether a rebind
 * is pending. The layout has no variables, so setVariable stores nothing, onFieldChange reports no
 * change, and executeBindings only clears the flags without writing to any view. The constructor
 * ends with invalidateAll, which schedules the first pass through requestRebind.
 */
package com.zensatia.service.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensatia.service.service.R;
import com.zensatia.service.widget.EteTextView;

public class DialogInputDesQuestionBindingImpl extends DialogInputDesQuestionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array; slot 0 is kept for the root view, so
    // ids take slots 1 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dialog_tv_title, 1);
    sViewsWithIds.put(R.id.dialog_ns_container, 2);
    sViewsWithIds.put(R.id.dialog_et_input, 3);
    sViewsWithIds.put(R.id.dialog_btn_ok, 4);
    sViewsWithIds.put(R.id.dialog_btn_cancel, 5);
    sViewsWithIds.put(R.id.dialog_iv_close, 6);
  }

  public DialogInputDesQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree and fills a 7-slot array, one slot for the root plus the six
    // ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogInputDesQuestionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts must match the slots set in sViewsWithIds, for example bindings[5] is
    // dialog_btn_cancel and bindings[0], the root, becomes dialogCvContainer; changing a slot
    // number on one side without the other gives a ClassCastException or the wrong view.
    super(bindingComponent, root, 0
        , (EteTextView) bindings[5]
        , (EteTextView) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (AppCompatEditText) bindings[3]
        , (AppCompatImageView) bindings[6]
        , (NestedScrollView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    // Clears the marker tag that the layout carries on its root, before setRootTag records this
    // binding on that root.
    this.dialogCvContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag bit, because with no variables there is nothing finer to mark than
        // everything.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock that invalidateAll and executeBindings use, so a value
    // half-written by another thread is never seen.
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resetting the flags to 0 is the whole pass; afterwards hasPendingBindings returns false
    // until invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
