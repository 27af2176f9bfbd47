/*
 * Binds a row layout (root container, check box, text view, image view) to an AppDirEntry and an
 * ICallback. Setters and observable changes OR bits into mDirtyFlags and request a rebind.
 * executeBindings later snapshots those bits and pushes only the affected values into the views.
 * The check box is two-way: its state is written back into the entry's ObservableBoolean, whose
 * change notification returns through onFieldChange. Clicking the root view hands the current
 * entry to the callback.
 */
package com.zensatia.service.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensatia.service.service.BR;
import com.zensatia.service.service.R;

public class ItemAppDirBindingImpl extends ItemAppDirBinding implements com.zensatia.service.service.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the image view has an id-based slot (index 3); mapBindings finds the other three
        // views through their tags and puts them in slots 0 to 2 of the four-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_ic_dir, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @NonNull
    private final android.widget.CheckBox mCheckBox;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mDirNameText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallbackOnClick;
    // writes the check box state back into entry.isChecked()
    private androidx.databinding.InverseBindingListener mCheckBoxCheckedChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of entry.isChecked().get()
            //         is entry.isChecked().set((boolean) callbackArg_0)
            boolean callbackArg_0 = mCheckBox.isChecked();
            // localize variables for thread safety
            // entry != null
            boolean entryJavaLangObjectNull = false;
            // entry.isChecked()
            androidx.databinding.ObservableBoolean entryIsChecked = null;
            // entry
            com.zensatia.service.entry.log.AppDirEntry entry = mEntry;
            // entry.isChecked() != null
            boolean entryIsCheckedJavaLangObjectNull = false;



            // With no entry, or an entry whose isChecked() is null, the user's toggle is dropped
            // and nothing is stored.
            entryJavaLangObjectNull = (entry) != (null);
            if (entryJavaLangObjectNull) {


                entryIsChecked = entry.isChecked();

                entryIsCheckedJavaLangObjectNull = (entryIsChecked) != (null);
                if (entryIsCheckedJavaLangObjectNull) {




                    entryIsChecked.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemAppDirBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ItemAppDirBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable registrations this binding keeps; slot 0 is used for
        // entry.isChecked().
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding markers left in the views' tags once mapBindings has resolved them.
        this.mRootLayout.setTag(null);
        this.mCheckBox = (android.widget.CheckBox) bindings[1];
        this.mCheckBox.setTag(null);
        this.mDirNameText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mDirNameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackOnClick = new com.zensatia.service.service.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending bits, since 0x8 alone lies inside
                // both the 0xd and 0xc masks and so makes every branch of executeBindings run.
                mDirtyFlags = 0x8L;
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
        // Returns false for any variable id other than callback and entry, leaving state
        // untouched.
        boolean variableSet = true;
        if (BR.callback == variableId) {
            setCallback((com.zensatia.service.callback.ICallback) variable);
        }
        else if (BR.entry == variableId) {
            setEntry((com.zensatia.service.entry.log.AppDirEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable com.zensatia.service.callback.ICallback callback) {
        this.mCallback = callback;
        synchronized(this) {
            // No view depends on the callback, so bit 0x2 is in no mask tested by executeBindings;
            // the callback is read fresh at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    public void setEntry(@Nullable com.zensatia.service.entry.log.AppDirEntry entry) {
        this.mEntry = entry;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.entry);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEntryIsChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntryIsChecked(androidx.databinding.ObservableBoolean EntryIsChecked, int fieldId) {
        // Only a whole-object change notification marks the checked state dirty; any other field
        // id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means setters that run during binding
            // set fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // callback
        com.zensatia.service.callback.ICallback callback = mCallback;
        // entry
        com.zensatia.service.entry.log.AppDirEntry entry = mEntry;
        // entry.getDirName()
        java.lang.String entryGetDirName = null;
        // entry.isChecked().get()
        boolean entryIsCheckedGet = false;
        // entry != null
        boolean entryJavaLangObjectNull = false;
        // entry.isChecked()
        androidx.databinding.ObservableBoolean entryIsChecked = null;



        // 0xd covers bits 0x1, 0x4 and 0x8. For example, flags of 0x1 alone (checked toggled) pass
        // this test but fail the 0xc test below, so only the check box is updated and the name
        // text is left as is.
        if ((dirtyFlags & 0xdL) != 0) {


                entryIsChecked = null;
                // read entry != null
                entryJavaLangObjectNull = (entry) != (null);
                if (entryJavaLangObjectNull) {


                    // read entry.isChecked()
                    entryIsChecked = entry.isChecked();
                }
                // Called even when entryIsChecked is null, so a replaced or removed entry stops
                // being observed in slot 0.
                updateRegistration(0, entryIsChecked);

                if (entryIsChecked != null) {
                    // read entry.isChecked().get()
                    entryIsCheckedGet = entryIsChecked.get();
                }
            if ((dirtyFlags & 0xcL) != 0) {
                if (entryJavaLangObjectNull) {
                    // read entry.getDirName()
                    entryGetDirName = entry.getDirName();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            this.mRootLayout.setOnClickListener(mCallbackOnClick);
            // Listeners are attached only on a full rebind (0x8); with a null checked-change
            // listener, only the inverse listener that writes back to the entry is active.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, mCheckBoxCheckedChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mCheckBox, entryIsCheckedGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDirNameText, entryGetDirName);
        }
    }
    // callback impls
    // callback: callback != null
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // callback != null
            boolean callbackJavaLangObjectNull = false;
            // entry
            com.zensatia.service.entry.log.AppDirEntry entry = mEntry;
            // callback
            com.zensatia.service.callback.ICallback callback = mCallback;


            callbackJavaLangObjectNull = (callback) != (null);
            if (callbackJavaLangObjectNull) {

                // entry is passed as is, so the callback receives null if no entry was set.
                callback.callback(entry);
            }
    }
}
