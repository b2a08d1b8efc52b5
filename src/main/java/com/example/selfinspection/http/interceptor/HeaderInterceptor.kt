/*
 * Adds a tcslKey header to every request. Its value is a fixed prefix joined by an underscore to
 * the current time in milliseconds, RSA-encrypted with a built-in public key and then
 * Base64-encoded.
 */
package com.example.selfinspection.http.interceptor

import com.example.selfinspection.http.rsa.Base64Utils
import com.example.selfinspection.http.util.RSAUtils
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val time = System.currentTimeMillis()
        var str = "ezBGRjFDNDU3LUZCMUMtNA==_$time"
        try {
            val encryptByPublicKey = RSAUtils.encryptByPublicKey(str.toByteArray(),"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCOSPtAb+I1qFyYJupADUyVvcGLFM12FK1OnJPzOgthkejVao+olC6U5ORWxEFe5+BjFQx62LZ6YIpMSlDljr/CepQFQymCjvA7HTN8H6tDokJPkQET9iEpoKQmcs0zGsV/kJ87RXBw8dJnpI3f0HEWxHq2fjo1gCKJ/US7eeTUEwIDAQAB")
            str = Base64Utils.encode(encryptByPublicKey)
        } catch (e: Exception) {
            // If encryption or encoding fails, the error is only printed, and the unencrypted
            // prefix_time string is sent as the header value instead.
            e.printStackTrace()
        }

        //添加其他的请求头字段.
        val request = chain.request()
                .newBuilder()
                .header("tcslKey", str)
                .build()

        return chain.proceed(request)
    }

}
