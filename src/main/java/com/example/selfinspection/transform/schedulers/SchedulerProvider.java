/*
 * Lazily created singleton for the whole process; the private constructor forces callers to use
 * getInstance.
 */
package com.example.selfinspection.transform.schedulers;

import androidx.annotation.Nullable;

public class SchedulerProvider implements Marker {
    @Nullable
    private static SchedulerProvider instance;

    private SchedulerProvider() {}

    // 线程安全
    public static synchronized SchedulerProvider getInstance() {
        // Because the method is synchronized, two threads can't both see null and create two
        // instances.
        if (instance == null) {
            instance = new SchedulerProvider();
        }
        return instance;
    }
}
