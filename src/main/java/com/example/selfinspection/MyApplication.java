/*
 * Keeps process-wide state for the app: a static reference to itself set in onCreate, a list of
 * activities that refreshApp finishes together, and one lazily built video cache proxy.
 * getInstance returns null until onCreate has run, and getProxy reaches the application through
 * any context, so callers need no reference to it.
 */
package com.example.selfinspection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    private static MyApplication instance;
    private HttpProxyCacheServer proxy;
    /**
     * Activities registered through addActivity; refreshApp finishes them all.
     */
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void refreshApp() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        // The cast throws ClassCastException if the application context is of another Application
        // class.
        MyApplication app = (MyApplication) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer(app);
        }
        return app.proxy;
    }
}
