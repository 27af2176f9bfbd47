/*
 * Binding for one app-directory list item: it exposes the item's icon view and holds two bindable
 * variables, an ICallback and an AppDirEntry, for the layout's expressions to use. Callers inflate
 * the item_app_dir layout or bind to an existing item view, then set the entry and the callback;
 * the abstract setters leave storing the value and requesting a rebind to the concrete subclass.
 * The getters read back the stored fields and return null until the matching setter has run.
 * Factories fall back to DataBindingUtil's default component when none is given.
 */
package com.zensatia.service.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zensatia.service.callback.ICallback;
import com.zensatia.service.entry.log.AppDirEntry;
import com.zensatia.service.service.R;

public abstract class ItemAppDirBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dialogIcDir;

  /**
   * Read by the layout's expressions; null until setCallback is called.
   */
  @Bindable
  protected ICallback mCallback;

  /**
   * The item's data; null until setEntry is called.
   */
  @Bindable
  protected AppDirEntry mEntry;

  protected ItemAppDirBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull AppCompatImageView dialogIcDir) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogIcDir = dialogIcDir;
  }

  /**
   * Implementations store the callback and request a rebind so the layout picks it up.
   */
  public abstract void setCallback(@Nullable ICallback callback);

  @Nullable
  public ICallback getCallback() {
    return mCallback;
  }

  /**
   * Implementations store the entry and request a rebind so the item's views show the new data.
   */
  public abstract void setEntry(@Nullable AppDirEntry entry);

  @Nullable
  public AppDirEntry getEntry() {
    return mEntry;
  }

  @NonNull
  public static ItemAppDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the item is added to root; list adapters usually pass false so the
    // list can add it itself.
    return ViewDataBinding.<ItemAppDirBinding>inflateInternal(inflater, R.layout.item_app_dir, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAppDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the item view detached and without parent-based layout parameters.
    return ViewDataBinding.<ItemAppDirBinding>inflateInternal(inflater, R.layout.item_app_dir, null, false, component);
  }

  public static ItemAppDirBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppDirBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, a plain ViewDataBinding for the layout id, to this item's binding
    // type.
    return (ItemAppDirBinding)bind(component, view, R.layout.item_app_dir);
  }
}
