/*
 * Fragment version of BaseBindingActivity. onCreateView builds the binding and view model from the
 * subclass, wires the loading, error and success LiveData to BaseFragment's hooks, runs initView
 * and returns the binding root. The LiveData observers use the view lifecycle owner, so they are
 * removed when the view is destroyed, and onDestroyView cancels the view model's requests.
 * warningMessage isn't observed here.
 */
package com.example.selfinspection.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBindingFragment<T extends ViewDataBinding, V extends BaseViewModel> extends BaseFragment {
    protected V viewModel;
    protected T binding;

    protected abstract T createBinding(LayoutInflater inflater);

    protected abstract V createViewModel();

    protected abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Replaces the context set in onAttach with getContext(), which is the current host while
        // the view is being created.
        context = getContext();
        binding = createBinding(inflater);
        viewModel = createViewModel();
        if (viewModel != null) {
            // The view model follows the fragment's lifecycle, while its LiveData observers below
            // follow the shorter view lifecycle.
            getLifecycle().addObserver(viewModel);
            viewModel.getLoading().observe(getViewLifecycleOwner(), (it) -> {
               if (it) showLoading();
               else hideLoading();
            });
            viewModel.errorMessage.observe(getViewLifecycleOwner(), this::showToast);
            viewModel.successMessage.observe(getViewLifecycleOwner(), (it) -> showMessage(it, null));
        }
        // Runs after binding and viewModel are assigned, so subclasses can use both inside
        // initView.
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel != null) viewModel.cancelRequests();
    }
}
