/*
 * Base for screens that pair a data-binding layout with a view model. onCreate runs in a fixed
 * order: it injects parameters, sets the layout, fetches the view model from ViewModelProvider,
 * hands it this activity, binds it and registers it as a lifecycle observer. It then observes the
 * UI-change channel before the subclass hooks run. UIEvent values from that channel become dialog,
 * finish, back or container-page actions, and onDestroy undoes the bus registration, the binding
 * and the dialog.
 */
package com.lib.base.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.lib.base.core.listener.IBaseView;
import com.lib.base.ui.ContainerActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Data-binding activity: inflates initContentView(), creates the view model of the class named by
 * the second type argument, binds it as variable initVariableId() and carries out the view
 * model's UI requests.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity implements IBaseView {
    protected V binding;
    protected VM viewModel;
    /**
     * Aliases of this for lambdas and inner classes, where a bare this would mean something else.
     */
    protected final Context context = this;
    protected final Activity activity = this;
    protected final LifecycleOwner lifecycleOwner = this;
    private ProgressDialog dialog;
    /**
     * Holds the channel value present when observing starts. LiveData hands its latest value to a
     * new observer, so after re-creation this skips replaying the last request (for example a
     * FINISH) once.
     */
    private Object staleEvent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initParam runs before the layout is set, so injected fields are ready for
        // initContentView and initData.
        initParam();
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        // ViewModelProvider returns the existing instance after a configuration change, so
        // view-model state is kept across re-creation.
        viewModel = new ViewModelProvider(this).get(BaseActivity.<VM>modelClass(this));
        viewModel.attach(this);
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        // Because it is registered in onCreate, the view model's onStateChanged still receives
        // ON_CREATE and every later event.
        getLifecycle().addObserver(viewModel);
        staleEvent = viewModel.getUC().getValue();
        viewModel.getUC().observe(this, event -> {
            // The comparison is by identity and applies only to the first delivery, because
            // staleEvent is cleared right after. A new request with the same fields is a new
            // object and still passes.
            boolean stale = event != null && event == staleEvent;
            staleEvent = null;
            // Values that are not a UIEvent are ignored here and left to subclass observers.
            if (!stale && event instanceof BaseViewModel.UIEvent) onUIEvent((BaseViewModel.UIEvent) event);
        });
        initData();
        initViewObservable();
        // Called last, so bus subscriptions start only after the view is fully set up.
        viewModel.registerRxBus();
    }

    private void onUIEvent(BaseViewModel.UIEvent event) {
        switch (event.type) {
            case BaseViewModel.UIEvent.SHOW_DIALOG: showDialog(event.text); break;
            case BaseViewModel.UIEvent.DISMISS_DIALOG: dismissDialog(); break;
            case BaseViewModel.UIEvent.FINISH: finish(); break;
            case BaseViewModel.UIEvent.BACK: onBackPressed(); break;
            case BaseViewModel.UIEvent.CONTAINER: startContainerActivity(event.text); break;
        }
    }

    /**
     * The view model class: the second type argument of the nearest generic superclass, else
     * BaseViewModel.
     */
    @SuppressWarnings("unchecked")
    static <T> Class<T> modelClass(Object view) {
        // Walks up from the concrete class. For example, a class extending BaseActivity<XBinding,
        // XViewModel> yields XViewModel.
        for (Class<?> c = view.getClass(); c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                // Requires exactly two type arguments with a concrete class in second place. A
                // type variable there, as on an intermediate generic base, is skipped and the
                // search moves up.
                if (args.length == 2 && args[1] instanceof Class) return (Class<T>) args[1];
            }
        }
        return (Class<T>) BaseViewModel.class;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover an onCreate that failed before these fields were set.
        if (viewModel != null) viewModel.removeRxBus();
        if (binding != null) binding.unbind();
        // Closes a progress dialog that is still showing, so it is not left on a destroyed window.
        dismissDialog();
    }

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract int initVariableId();

    /** Fills the @Autowired fields from the intent extras (RunActivity's "bundle"). */
    @Override
    public void initParam() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViewObservable() {
    }

    public void showDialog(String title) {
        // One ProgressDialog per activity is created lazily and reused; a later call only changes
        // its message.
        if (dialog == null) dialog = new ProgressDialog(this);
        dialog.setMessage(title);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public void startContainerActivity(String canonicalName) {
        startContainerActivity(canonicalName, null);
    }

    /**
     * The bundle is optional; without it, the fragment in ContainerActivity gets null arguments.
     */
    public void startContainerActivity(String canonicalName, Bundle bundle) {
        Intent intent = new Intent(this, ContainerActivity.class);
        intent.putExtra(ContainerActivity.FRAGMENT, canonicalName);
        if (bundle != null) intent.putExtra(ContainerActivity.BUNDLE, bundle);
        startActivity(intent);
    }
}
