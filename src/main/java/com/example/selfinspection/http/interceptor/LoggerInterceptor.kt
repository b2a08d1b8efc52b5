/*
 * Logger for OkHttp's HttpLoggingInterceptor that writes each non-null message to Logcat at debug
 * level under the HttpLogger tag; null messages are dropped.
 */
package com.example.selfinspection.http.interceptor

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

class LoggerInterceptor : HttpLoggingInterceptor.Logger{
    private val TAG: String = "HttpLogger"
    override fun log(message: String?) {
        message?.run {
            //使用Android Studio默认的命令行格式解析日志
            Log.d(TAG, this)
        }

    }
}
