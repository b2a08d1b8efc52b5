package com.example.selfinspection.http.rsa

import com.example.selfinspection.http.interceptor.FakeInterceptor
import com.example.selfinspection.http.interceptor.HeaderInterceptor
import com.example.selfinspection.http.interceptor.LoggerInfoInterceptor
import d.H
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RsaHttpClient {

    val instance: RsaHttpClient by lazy(RsaHttpClientSupplier)

    const val BaseUrl = "https://service.example"


    private fun retrofit(): Retrofit {
        val builder = H.a_2()
        builder.a(TIME_OUT, TimeUnit.SECONDS)
        builder.c(TIME_OUT, TimeUnit.SECONDS)
        builder.b(TIME_OUT, TimeUnit.SECONDS)
        builder.a(FakeInterceptor())
        builder.a(HeaderInterceptor())
        builder.a(LoggerInfoInterceptor())
        builder.a(createSSLSocketFactory())
        return Retrofit.Builder()
                .baseUrl(BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addCallAdapterFactory(a.c.a.a.a.a.c_2.a.a())
                .client(builder.a())
                .build()
    }

    /**
     * Builds a new Retrofit and HTTP client on every call. RsaServiceLoader keeps the one
     * RsaService that the rest of this code uses.
     */
    fun <T> create(service: Class<T>): T {
        return retrofit().create(service)
    }

    //获取这个SSLSocketFactory
    private fun createSSLSocketFactory(): SSLSocketFactory? {
        var sSLSocketFactory: SSLSocketFactory? = null
        try {
            val sc = SSLContext.getInstance("TLS")
            // Null key and trust managers make the context fall back to the platform defaults.
            sc.init(null, null, SecureRandom())
            sSLSocketFactory = sc.socketFactory
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return sSLSocketFactory
    }

    /**
     * In seconds. All three timeouts set in retrofit() use this value.
     */
    const val TIME_OUT = 30L

}
