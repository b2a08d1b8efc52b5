/*
 * Puts each activity subclass in fullscreen when it is created, starts other activities by class,
 * and shows toasts through ToastUtils. showLoading, hideLoading and showMessage have empty bodies,
 * so they do nothing unless a subclass overrides them. BaseBindingActivity calls these hooks from
 * its view-model observers.
 */
package com.example.selfinspection.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.example.selfinspection.transform.ToastUtils;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Below API 16 the window's fullscreen flag is used. From API 16 up, decor view flags hide
     * both the status bar and the navigation bar.
     */
    private void hideStatusBar() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            View decorView = getWindow().getDecorView();
            // With IMMERSIVE_STICKY, a swipe shows the status and navigation bars briefly before
            // they hide again.
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * Starts the given class with an explicit intent that has no extras, using this activity as
     * the context.
     */
    public void openActivity(Class aClass) {
        Intent intent = new Intent(this, aClass);
        startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the window exists, and every subclass that calls
        // super.onCreate gets the hiding.
        hideStatusBar();
    }

    protected void showToast(String msg) {
        ToastUtils.show(msg);
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }

    public void showMessage(String warning, View.OnClickListener listener) {
    }
}
