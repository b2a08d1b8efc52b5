/*
 * Configures an OkHttp client with 30-second connect, write and read timeouts and two
 * interceptors. It then builds a Retrofit instance on that client with Gson conversion and both
 * RxJava 2 and coroutine call adapters. All of this runs in the init block each time an
 * RxHttpClient is constructed, including the instance SingletonHolder creates when it is first
 * accessed.
 */
package com.example.selfinspection.http.normal

import com.example.selfinspection.http.interceptor.HeaderInterceptor
import com.example.selfinspection.http.interceptor.LoggerInfoInterceptor
import okhttp3.OkHttpClient
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class RxHttpClient {
    companion object {
        const val BaseUrl =
                "release"

        /**
         * TIME_OUT is in seconds and is applied below to each of the three timeouts.
         */
        const val TIME_OUT = 30L
    }

    object SingletonHolder {
        val INSTANCE: RxHttpClient = RxHttpClient()
    }

    /**
     * instance is a member, so it is read through an existing RxHttpClient. It lazily returns the
     * shared SingletonHolder.INSTANCE, which may be a different object from the receiver.
     */
    val instance: RxHttpClient by lazy { SingletonHolder.INSTANCE }

    init {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS)
        builder.writeTimeout(TIME_OUT, TimeUnit.SECONDS)
        builder.readTimeout(TIME_OUT, TimeUnit.SECONDS)
        // Order matters: HeaderInterceptor runs before LoggerInfoInterceptor, so the logger sees
        // the request after tcslKey has been added.
        builder.addInterceptor(HeaderInterceptor()) //请求头拦截器
        builder.addInterceptor(LoggerInfoInterceptor())
        // 构建出的 Retrofit 没有被保存
        Retrofit.Builder()
                .baseUrl(BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .client(builder.build())
                .build()
    }

}
