/*
 * Turns any Throwable from a network call into a message string for the user, after printing its
 * stack trace. Retrofit HTTP errors are split by status code. Gson, org.json and java.text parse
 * failures share one parse-error message, and socket timeouts get a fixed text. Anything else
 * falls back to the throwable's own message, which may be null.
 */
package com.example.selfinspection.http.exception

import android.util.Log
import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.text.ParseException

object ExceptionEngine {
    /**
     * 对应HTTP的状态码
     */
    private const val UNAUTHORIZED = 401
    private const val FORBIDDEN = 403
    private const val NOT_FOUND = 404
    private const val REQUEST_TIMEOUT = 408
    private const val INTERNAL_SERVER_ERROR = 500
    private const val BAD_GATEWAY = 502
    private const val SERVICE_UNAVAILABLE = 503
    private const val GATEWAY_TIMEOUT = 504


    @JvmStatic
    fun handleException(e: Throwable): String? {
        var msg: String? = ""
        e.printStackTrace()
        if (e is HttpException) {

            Log.e("handleException: code",e.code().toString())
            // Only 401, 403, 404 and 408 give the plain network-error text. Every other code,
            // listed or not, gets the server-error text with the HTTP reason phrase appended; for
            // example, 502 gives the server-error text followed by its reason phrase.
            when (e.code()) {
                UNAUTHORIZED, FORBIDDEN, NOT_FOUND, REQUEST_TIMEOUT ->
                    msg = "网络错误"
                GATEWAY_TIMEOUT, INTERNAL_SERVER_ERROR, BAD_GATEWAY, SERVICE_UNAVAILABLE ->
                    msg = "服务器异常" + e.message()
                else -> msg = "服务器异常" + e.message()
            }
        } else if (e is JsonParseException || e is JSONException || e is ParseException) {     //均视为解析错误
            msg = "解析错误:" + e.message
        } else if (e is SocketTimeoutException) {
            msg = "连接超时！"
        } else {   //未知错误
            msg =e.message
        }
        return msg
    }
}
