/*
 * Connects the run screen to its view model. It shows the model's observable IP-address string in
 * a text view, passes the model to an included side layout, and sends back-button clicks to the
 * model's onBackPressed. Setters and field callbacks set bits in a dirty mask. executeBindings
 * clears that mask under the lock and updates only what the bits cover, then runs the included
 * binding. The constructor maps the views, builds the click listener and ends with invalidateAll,
 * so the first pass writes everything and attaches the listener.
 */
package com.dorlalor.ai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorlalor.ai.BR;
import com.dorlalor.ai.R;

public class ActivityRunBindingImpl extends ActivityRunBinding implements com.dorlalor.ai.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten binding slots; slot 0, the root, includes the right-hand "more" layout at index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_run_right_more"},
            new int[] {3},
            new int[] {R.layout.layout_run_right_more});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 4);
        sViewsWithIds.put(R.id.tablayout, 5);
        sViewsWithIds.put(R.id.layout_event_iv_move, 6);
        sViewsWithIds.put(R.id.act_run_fl_container, 7);
        sViewsWithIds.put(R.id.act_run_status, 8);
        sViewsWithIds.put(R.id.viewpage, 9);
    }
    // views
    @NonNull
    private final LayoutRunRightMoreBinding mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityRunBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRunBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single local observed field, the IP-address field registered under id 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[7]
            , (com.xuexiang.xui.widget.popupwindow.status.StatusView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.lib.base.widget.EteTabLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        // Index 3 holds the included layout's binding, not a plain view.
        this.mboundView0 = (com.dorlalor.ai.databinding.LayoutRunRightMoreBinding) bindings[3];
        setContainedBinding(this.mboundView0);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.runActDrawerLayout.setTag(null);
        this.runActTvBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.dorlalor.ai.generated.callback.OnClickListener(this, 1);
        // This runs after mCallback3 is assigned; the refresh pass (bit 0x4) is the one that
        // attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is set only here, and masks 0x7, 0x6 and 0x4 all contain it, so one bit
                // triggers a full pass.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49 is the only variable id this layout accepts; any other id returns false.
        if (49 == variableId) {
            setRunModel((com.dorlalor.ai.viewmodel.RunViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRunModel(@Nullable com.dorlalor.ai.viewmodel.RunViewModel RunModel) {
        this.mRunModel = RunModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRunModelMIpAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 triggers only mask 0x7, so an IP change rewrites the text without passing the model
     * on again.
     */
    private boolean onChangeRunModelMIpAddress(androidx.databinding.ObservableField<java.lang.String> RunModelMIpAddress, int fieldId) {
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
        // Copying and zeroing the mask under the lock keeps any bits set during this pass for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String runModelMIpAddressGet = null;
        com.dorlalor.ai.viewmodel.RunViewModel runModel = mRunModel;
        androidx.databinding.ObservableField<java.lang.String> runModelMIpAddress = null;

        if ((dirtyFlags & 0x7L) != 0) {


                    // read runModel.mIpAddress
                    if (runModel != null) {
                        // read runModel.mIpAddress
                        runModelMIpAddress = runModel.getMIpAddress();
                    }
                    // Observes the current IP field under id 0. When there is no model, null is
                    // passed and the field is no longer observed.
                    updateRegistration(0, runModelMIpAddress);


                    // read runModel.mIpAddress.get()
                    if (runModelMIpAddress != null) {
                        // read runModel.mIpAddress.get()
                        runModelMIpAddressGet = runModelMIpAddress.get();
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                    this.mboundView0.setRunModel(runModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no model or no field, the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, runModelMIpAddressGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on the refresh pass, because later setter calls never
            // set bit 0x4.
            this.runActTvBack.setOnClickListener(mCallback3);
        }
        executeBindingsOn(mboundView0);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.dorlalor.ai.viewmodel.RunViewModel runModel = mRunModel;
        if (runModel != null) {
            runModel.onBackPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): runModel.mIpAddress
        flag 1 (0x2L): runModel
        flag 2 (0x4L): null
    flag mapping end*/
}
