/*
 * Binds a fragment layout whose root is a ConstraintLayout holding four ViewStub placeholders and
 * two plain views, and hands one view model to whichever stubs have been inflated. The public
 * constructor maps the root's view tree into a seven-slot array. The private constructor wraps the
 * stub slots in ViewStubProxy objects, registers itself as their containing binding and schedules
 * a first rebind. Setting the model or invalidating sets bits in mDirtyFlags. executeBindings then
 * takes and clears those flags under the lock, passes the model as variable 17 to each inflated
 * stub binding, and runs the pending bindings of every stub that has a binding.
 */
package com.dorlalor.ai.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.dorlalor.ai.R;

public class FragmentTestBindingImpl extends FragmentTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root ConstraintLayout, so
        // the ids take slots 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frag_test_check_in_list, 1);
        sViewsWithIds.put(R.id.frag_test_check_in_input, 2);
        sViewsWithIds.put(R.id.frag_test_check_in_face, 3);
        sViewsWithIds.put(R.id.frag_test_testing, 4);
        sViewsWithIds.put(R.id.frag_test_list, 5);
        sViewsWithIds.put(R.id.frag_test_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 must be one more than the highest slot used in sViewsWithIds, since the root
        // also takes slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields are registered, hence the 0. The argument order follows the
        // parent constructor, not slot order: slot 3 becomes the face stub, 2 the input stub, 1
        // the list stub, 5 a plain view, 4 the testing stub and 6 the other plain view.
        super(bindingComponent, root, 0
            , new ViewStubProxy((ViewStub) bindings[3])
            , new ViewStubProxy((ViewStub) bindings[2])
            , new ViewStubProxy((ViewStub) bindings[1])
            , (android.view.View) bindings[5]
            , new ViewStubProxy((ViewStub) bindings[4])
            , (android.view.View) bindings[6]
            );
        // Every stub proxy is told its containing binding before the first rebind, because
        // executeBindings reaches each inflated layout's binding through these proxies.
        this.fragTestCheckInFace.setContainingBinding(this);
        this.fragTestCheckInInput.setContainingBinding(this);
        this.fragTestCheckInList.setContainingBinding(this);
        this.fragTestTesting.setContainingBinding(this);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first executeBindings passes the model (still null
        // at this point) into any stub already inflated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also drops the all-ones start value. Bit 0x2 lies
                // inside the 0x3 mask in executeBindings, so it forces the model to be passed on
                // even when bit 0x1 is clear.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked. Pending work inside the stub bindings is
            // not considered here.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is also the id executeBindings uses to pass the model into the stub bindings. Any
        // other id returns false and changes nothing.
        if (17 == variableId) {
            setFrgModel((com.dorlalor.ai.viewmodel.TestFrgViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFrgModel(@Nullable com.dorlalor.ai.viewmodel.TestFrgViewModel FrgModel) {
        // The field is written before the flag is raised, so a rebind started by this call reads
        // the new model.
        this.mFrgModel = FrgModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setFrgModel that arrives during the
            // rebind sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorlalor.ai.viewmodel.TestFrgViewModel frgModel = mFrgModel;
        // 0x3 covers bit 0x1 (model set) and bit 0x2 (invalidate all). For example, after
        // setFrgModel alone the flags are 0x1, and 0x1 & 0x3 is non-zero, so the model is passed
        // on. A stub that is not inflated yet is skipped in this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            if (this.fragTestCheckInFace.isInflated()) {
                this.fragTestCheckInFace.getBinding().setVariable(17, frgModel);
            }
            if (this.fragTestCheckInInput.isInflated()) {
                this.fragTestCheckInInput.getBinding().setVariable(17, frgModel);
            }
            if (this.fragTestCheckInList.isInflated()) {
                this.fragTestCheckInList.getBinding().setVariable(17, frgModel);
            }
            if (this.fragTestTesting.isInflated()) {
                this.fragTestTesting.getBinding().setVariable(17, frgModel);
            }
        }
        // These calls run on every pass, dirty or not, so each stub binding that exists flushes
        // its own pending bindings together with this one.
        if (fragTestCheckInFace.getBinding() != null) {
            executeBindingsOn(fragTestCheckInFace.getBinding());
        }
        if (fragTestCheckInInput.getBinding() != null) {
            executeBindingsOn(fragTestCheckInInput.getBinding());
        }
        if (fragTestCheckInList.getBinding() != null) {
            executeBindingsOn(fragTestCheckInList.getBinding());
        }
        if (fragTestTesting.getBinding() != null) {
            executeBindingsOn(fragTestTesting.getBinding());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change ever marks this binding dirty.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frgModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
