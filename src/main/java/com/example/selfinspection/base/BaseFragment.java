/*
 * Base fragment that records its host as both Context and FragmentActivity on attach and shows
 * toasts through ToastUtils. Its loading and message hooks do nothing unless overridden.
 * BaseBindingFragment extends it and drives those hooks from its view model.
 */
package com.example.selfinspection.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.selfinspection.transform.ToastUtils;

public class BaseFragment extends Fragment {
    protected Context context;
    protected FragmentActivity activity;

    protected void attachContext(Context context) {
        this.context = context;
        // Throws ClassCastException if the host isn't a FragmentActivity.
        activity = (FragmentActivity) context;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachContext(context);
    }

    protected void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Skipped on API 23 and up, where onAttach(Context) has already called attachContext.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            attachContext(activity);
        }
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }

    public void showMessage(String warning, View.OnClickListener listener) {
    }
}
