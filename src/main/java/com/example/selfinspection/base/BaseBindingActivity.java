/*
 * Sets a data-binding layout as the content view, creates the subclass's view model, and forwards
 * its LiveData to the base class's loading, toast and message hooks for the activity's lifetime.
 * The view model is also added as a lifecycle observer, and its requests are cancelled in
 * onDestroy. Subclasses supply the layout id and the view model. If createViewModel returns null,
 * all of this wiring is skipped.
 */
package com.example.selfinspection.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.selfinspection.MyApplication;

public abstract class BaseBindingActivity<T extends ViewDataBinding, V extends BaseViewModel> extends BaseActivity {

    public V viewModel;
    public T binding;
    /**
     * Set in onCreate from getApplication(), so refreshApp and addActivity throw
     * NullPointerException if called before onCreate.
     */
    private MyApplication application;

    protected void refreshApp() {
        application.refreshApp();
    }

    protected abstract int getLayoutId();

    protected abstract V createViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // Created after the binding exists, so a subclass's createViewModel can already use
        // binding.
        viewModel = createViewModel();
        application = (MyApplication)getApplication();

        if (viewModel != null) {
            viewModel.getLoading().observe(this, isLoading -> {
                if (isLoading) showLoading();
                else hideLoading();
            });

            // auto show toast
            viewModel.errorMessage.observe(this, this::showToast);
            viewModel.successMessage.observe(this, (msg) -> showMessage(msg, null));
            // show warning
            viewModel.warningMessage.observe(this, (msg) -> showMessage(msg, (view) -> finish()));
            getLifecycle().addObserver(viewModel);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) viewModel.cancelRequests();
    }

    protected void addActivity(Activity a) {
        application.addActivity(a);
    }
}
