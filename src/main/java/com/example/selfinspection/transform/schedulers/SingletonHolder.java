package com.example.selfinspection.transform.schedulers;

import androidx.annotation.Nullable;

public class SingletonHolder implements Marker {
    @Nullable
    private static SingletonHolder instance;

    private SingletonHolder() {}

    // 线程安全
    public static synchronized SingletonHolder getInstance() {
        // The method is synchronized on the class, so concurrent first calls still create just one
        // instance.
        if (instance == null) {
            instance = new SingletonHolder();
        }
        return instance;
    }
}
