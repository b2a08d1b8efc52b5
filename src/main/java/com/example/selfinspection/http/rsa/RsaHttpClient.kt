/*
 * Builds Retrofit service proxies over an OkHttp client with 30-second timeouts, three
 * interceptors and a TLS socket factory. Each create call builds a fresh OkHttpClient and Retrofit
 * and reads the base URL from UserPrefs at that moment, so a changed URL affects only proxies
 * created afterwards. The instance property returns this same object lazily through
 * RsaHttpClientSupplier.
 */
package com.example.selfinspection.http.rsa

import com.example.selfinspection.http.interceptor.FakeInterceptor
import com.example.selfinspection.http.interceptor.HeaderInterceptor
import com.example.selfinspection.http.interceptor.LoggerInfoInterceptor
import com.example.selfinspection.transform.UserPrefs
import okhttp3.OkHttpClient
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RsaHttpClient {

    val instance: RsaHttpClient by lazy(RsaHttpClientSupplier)

    const val BaseUrl = "https://service.example"


    private fun retrofit(): Retrofit {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS)
        builder.writeTimeout(TIME_OUT, TimeUnit.SECONDS)
        builder.readTimeout(TIME_OUT, TimeUnit.SECONDS)
        // OkHttp runs application interceptors in the order they are added, so this order decides
        // which interceptor sees the request first.
        builder.addInterceptor(FakeInterceptor())
        builder.addInterceptor(HeaderInterceptor())
        builder.addInterceptor(LoggerInfoInterceptor())
        builder.sslSocketFactory(createSSLSocketFactory())
        // Retrofit asks the call adapter factories in registration order, so RxJava2 gets first
        // claim on each return type.
        return Retrofit.Builder()
                .baseUrl(UserPrefs.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .client(builder.build())
                .build()
    }

    fun <T> create(service: Class<T>): T {
        return retrofit().create(service)
    }

    //获取这个SSLSocketFactory
    private fun createSSLSocketFactory(): SSLSocketFactory? {
        var sslSocketFactory: SSLSocketFactory? = null
        try {
            val sc = SSLContext.getInstance("TLS")
            // With null key and trust managers, the context uses the provider's default managers.
            sc.init(null, null, SecureRandom())
            sslSocketFactory = sc.socketFactory
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // On failure the stack trace is printed and null is returned.
        return sslSocketFactory
    }

    /**
     * Seconds, used for the connect, write and read timeouts.
     */
    const val TIME_OUT = 30L

}
