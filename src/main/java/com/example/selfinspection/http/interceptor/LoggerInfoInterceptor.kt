/*
 * Logs each request's URL, the body of POST requests and the response body through LogUtils.debug,
 * then returns the response untouched.
 */
package com.example.selfinspection.http.interceptor

import com.example.selfinspection.transform.LogUtils
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * OkHttp log 拦截器，使用 OkHttp 调用接口时，通过此拦截器可以把接口返回的请求、响应的一些想接经行打印输出，
 * 是一些正常或者异常情况一目了然。
 */
class LoggerInfoInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        //输出url
        LogUtils.debug(request.url().toString())
        // Logger 输出请求的 json 数据
        if (request.method() == POST) {
            val buffer = Buffer()
            // The body is copied into a separate Buffer, so the outgoing request is unchanged. A
            // POST with no body logs an empty string.
            request.body()?.writeTo(buffer)
            LogUtils.debug(buffer.readUtf8())
        }

        val response = chain.proceed(request)
        // peekBody copies at most 1024 * 1024 = 1,048,576 bytes without consuming the real body,
        // so downstream code can still read it. Longer bodies appear truncated in the log.
        val content = response.peekBody(1024 * 1024.toLong()).string()
        //输出返回的json数据
        LogUtils.debug(content)
        return response
    }

    companion object {
        /**
         * OkHttp 的 POST 请求方法名
         */
        const val POST = "POST"
    }
}
