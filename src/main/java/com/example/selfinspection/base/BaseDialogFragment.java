/*
 * Base for dialogs with no title bar that can't be cancelled and whose content comes from a data
 * binding. The host is stored as both Context and FragmentActivity, either through
 * onAttach(Context) or, below API 23, through onAttach(Activity). show adds the fragment only when
 * neither it nor a fragment with the same tag is present; otherwise it shows the existing one.
 */
package com.example.selfinspection.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class BaseDialogFragment<T extends ViewDataBinding> extends DialogFragment {
    protected Context context;
    protected FragmentActivity activity;
    protected T binding;

    protected abstract T createBinding(LayoutInflater inflater);

    protected abstract void initView();

    /**
     * Always false and private, so setCancelable(false) applies to every subclass: back presses
     * and outside touches don't dismiss the dialog.
     */
    private boolean shouldCancel() {
        return false;
    }

    protected void attachContext(Context context) {
        this.context = context;
        // Throws ClassCastException if the host isn't a FragmentActivity.
        activity = (FragmentActivity)context;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachContext(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The version check stops attachContext from running a second time on API 23 and up, where
        // onAttach(Context) already runs it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            attachContext(activity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is non-null only while this fragment is shown as a dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(shouldCancel());
        context = getContext();
        binding = createBinding(inflater);
        initView();
        return binding.getRoot();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        // Example with tag "x": the first call adds this fragment. A second call finds isAdded()
        // true and only shows it again. If a different fragment already holds "x", that one is
        // shown and this one is never added.
        if (!isAdded() && manager.findFragmentByTag(tag) == null) {
            ft.add(this, tag);
        } else {
            ft.show(isAdded() ? this : manager.findFragmentByTag(tag));
        }
        // Lets show run after the host has saved its state without throwing, but the transaction
        // may be lost if state is later restored.
        ft.commitAllowingStateLoss();
    }
}
