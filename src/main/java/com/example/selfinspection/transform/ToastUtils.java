/*
 * Shows short toasts from anywhere using the application context. One Toast is reused, so a new
 * message replaces the text of the current toast instead of queuing another. enabled is set to
 * true when the class loads, and nothing here changes it.
 */
package com.example.selfinspection.transform;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import com.example.selfinspection.MyApplication;

public class ToastUtils {
    private static boolean enabled;
    private static Toast toast;
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    static {
        enabled = true;
        appContext = MyApplication.getInstance();
    }

    public static void show(CharSequence charSequence) {
        if (enabled) {
            // Created on the first call; later calls only change the text and show it again.
            if (toast == null) {
                // Creating and showing a Toast needs a thread with a Looper, normally the main
                // thread.
                toast = Toast.makeText(MyApplication.getInstance(), "", Toast.LENGTH_SHORT);
            }
            toast.setText(charSequence);
            toast.show();
        }
    }
}
