/*
 * Follows BaseActivity's flow, spread over fragment callbacks: onCreate only runs initParam,
 * onCreateView inflates the binding, and onViewCreated fetches and wires the view model. All
 * view-model wiring therefore repeats each time a new view is made. The binding and the UIEvent
 * observer use the view's lifecycle owner, so they stop when the view is destroyed even if the
 * fragment lives on. onDestroyView releases the bus, the binding and the dialog.
 */
package com.lib.base.core;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lib.base.core.listener.IBaseView;
import com.lib.base.ui.ContainerActivity;

/**
 * Fragment counterpart of BaseActivity: the binding is inflated from initContentView(), the view
 * model (second type argument) is bound as variable initVariableId() and its UI requests are
 * carried out here, finish and back on the hosting activity.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment implements IBaseView {
    protected V binding;
    protected VM viewModel;
    private ProgressDialog dialog;
    private Object staleEvent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to the fragment, so fragments in one activity each get their
        // own. modelClass reads the second type argument of this fragment's class.
        viewModel = new ViewModelProvider(this).get(BaseActivity.<VM>modelClass(this));
        // The view model gets the hosting activity, not the fragment, so its getActivity() can
        // return that activity.
        viewModel.attach(requireActivity());
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The fragment's own lifecycle, not the view's, drives the view model's lifecycle
        // callbacks.
        getLifecycle().addObserver(viewModel);
        // The same stale-value guard as in BaseActivity: the last request already on the channel
        // is not replayed to a newly created view.
        staleEvent = viewModel.getUC().getValue();
        viewModel.getUC().observe(getViewLifecycleOwner(), event -> {
            boolean stale = event != null && event == staleEvent;
            staleEvent = null;
            if (!stale && event instanceof BaseViewModel.UIEvent) onUIEvent((BaseViewModel.UIEvent) event);
        });
        initData();
        initViewObservable();
        viewModel.registerRxBus();
    }

    private void onUIEvent(BaseViewModel.UIEvent event) {
        switch (event.type) {
            case BaseViewModel.UIEvent.SHOW_DIALOG: showDialog(event.text); break;
            case BaseViewModel.UIEvent.DISMISS_DIALOG: dismissDialog(); break;
            // Finish and back act on the hosting activity, which closes every fragment it holds.
            case BaseViewModel.UIEvent.FINISH: requireActivity().finish(); break;
            case BaseViewModel.UIEvent.BACK: requireActivity().onBackPressed(); break;
            case BaseViewModel.UIEvent.CONTAINER: startContainerActivity(event.text, null); break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs once per view, matching registerRxBus in onViewCreated, so a fragment on the back
        // stack receives no bus events until its view is created again.
        if (viewModel != null) viewModel.removeRxBus();
        if (binding != null) binding.unbind();
        // The dialog object stays in the fragment, and showDialog reuses it after the view is
        // created again.
        dismissDialog();
    }

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract int initVariableId();

    @Override
    public void initParam() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViewObservable() {
    }

    public void showDialog(String title) {
        if (dialog == null) dialog = new ProgressDialog(requireContext());
        dialog.setMessage(title);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /**
     * Only this two-argument form exists here; CONTAINER events pass null arguments.
     */
    public void startContainerActivity(String canonicalName, Bundle bundle) {
        Intent intent = new Intent(requireContext(), ContainerActivity.class);
        intent.putExtra(ContainerActivity.FRAGMENT, canonicalName);
        if (bundle != null) intent.putExtra(ContainerActivity.BUNDLE, bundle);
        startActivity(intent);
    }
}
