/*
 * Serves canned JSON from the app's assets in place of the network whenever UserPrefs reports demo
 * mode. intercept derives an asset name from the last two URL path segments, and
 * getHttpSuccessResponse wraps that asset's text in a 200 response. getFakeInfo and
 * readDataFromInputStream load the file, falling back to fixed JSON text when it cannot be read.
 * Outside demo mode the request goes down the chain unchanged.
 */
package com.example.selfinspection.http.interceptor

import android.text.TextUtils
import com.example.selfinspection.MyApplication
import com.example.selfinspection.transform.IoUtils
import com.example.selfinspection.transform.UserPrefs
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.nio.charset.Charset

class FakeInterceptor : Interceptor {

    private fun getFakeInfo(name: String): String {
        return try {
            val inputStream = MyApplication.getInstance().assets.open("$name.json")
            readDataFromInputStream(inputStream)
        } catch (e: Exception) {
            // Opening fails when, for example, no asset has that name. The fixed JSON returned
            // here uses code and message keys, unlike the fallback in readDataFromInputStream,
            // which uses result and msg.
            e.printStackTrace()
            "{\"code\":0,\"errorCode\":200,\"message\":\"没有演示数据\"}"
        }
    }

    private fun getHttpSuccessResponse(request: Request, name: String): Response {
        return Response.Builder().apply {
            when {
                TextUtils.isEmpty(name) -> {
                    code(500)
                    protocol(Protocol.HTTP_1_0)
                    request(request)
                }
                else -> {
                    code(200)
                    // The asset name becomes the status message, and the body is getFakeInfo's
                    // text typed as application/json.
                    message(name)
                    request(request)
                    protocol(Protocol.HTTP_1_0)
                    header("Content-Type", "application/json")
                    body(ResponseBody.create(MediaType.parse("application/json"), getFakeInfo(name)))
                }
            }
        }.build()
    }


    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return if (UserPrefs.isDemoMode()) {
            var split = request.url().toString().split("/")
            // For example, a URL ending in /user/login maps to the asset user_login.json, and
            // /user/login?id=1 maps to user_login?id=1.json. A trailing slash leaves an empty last
            // segment, so the name ends in an underscore.
            var fakeName = split[split.size - 2] + "_" + split[split.size - 1]
            getHttpSuccessResponse(request, fakeName).also {
                try {
                    // Blocks the calling thread for 500 ms before the fake response is returned;
                    // an interruption is printed and otherwise ignored.
                    Thread.sleep(500)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        } else{
            chain.proceed(request)
        }
    }


    /**
     * 从assets 文件夹中读取json
     */
    private fun readDataFromInputStream(inputStream: InputStream): String {
        val outStream = ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        try {
            var len = 0
            while (true) {
                // Copies the stream in 4096-byte chunks until read returns -1 at end of stream.
                len = inputStream.read(buffer)
                if (len > 0) {
                    outStream.write(buffer, 0, len)
                } else {
                    break
                }
            }
            // Decodes the bytes with the platform default charset rather than an explicitly named
            // one.
            return String(outStream.toByteArray(), Charset.defaultCharset())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Both streams are closed whether reading succeeded or failed. After a read error,
            // control falls through to the fallback JSON below.
            IoUtils.closeQuietly(inputStream, outStream)
        }
        return "{\"result\":0,\"errorCode\":200,\"msg\":\"没有演示数据\"}"
    }
}
