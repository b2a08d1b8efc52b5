/*
 * Tests the networking layer against the stub backend: the header that HeaderInterceptor adds to
 * each request, the log lines written for a login request and its answer, how a failed call
 * reaches NormalObserver.onError and the loading flag, the text ExceptionEngine gives each kind of
 * failure, and how RsaFlatFun and RsaNullFlatFun treat codes and null data.
 */
package com.example.selfinspection

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import com.example.selfinspection.http.NormalObserver
import com.example.selfinspection.http.bean.EpidemicBook
import com.example.selfinspection.http.exception.ExceptionEngine
import com.example.selfinspection.http.interceptor.HeaderInterceptor
import com.example.selfinspection.http.rsa.RsaFlatFun
import com.example.selfinspection.http.rsa.RsaNullFlatFun
import com.example.selfinspection.http.rsa.RsaResponse
import com.example.selfinspection.http.rsa.RsaServiceLoader
import com.example.selfinspection.transform.applyDataSchedulers
import com.google.gson.JsonParseException
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import retrofit2.HttpException
import java.net.SocketTimeoutException

@RunWith(RobolectricTestRunner::class)
class HttpTest : AppTest() {
    /**
     * Builds a response by hand so the flat functions can be tested without a request; code 0
     * counts as success.
     */
    private fun response(code: Int, data: String?, message: String) =
        RsaResponse<String>().also { it.code = code; it.data = data; it.message = message }

    @Test
    fun everyRequestCarriesAFreshEncryptedKey() {
        val keys = ArrayList<String>()
        // Interceptors run in the order they are added, so this second one sees the request after
        // HeaderInterceptor has added its header.
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).addInterceptor { chain ->
            keys.add(chain.request().header("tcslKey")!!)
            chain.proceed(chain.request())
        }.build()
        repeat(2) {
            client.newCall(Request.Builder().url(Backend.url).build()).execute()
            Thread.sleep(2)
        }
        // The header decodes to 128 bytes, and the two requests must carry different values.
        assertEquals(128, Base64.decode(keys[0], Base64.NO_WRAP).size)
        assertNotEquals(keys[0], keys[1])
    }

    @Test
    fun requestsAndAnswersAreLogged() {
        ShadowLog.clear()
        logIn("lisi", "654321")
        val logged = ShadowLog.getLogsForTag("TcslLoggerUtils").map { it.msg }
        // The log order is URL, request body, then response body, each as a separate entry under
        // one tag.
        assertEquals(Backend.url + "auth/login/android", logged[0])
        assertTrue(logged[1].contains("\"username\":\"lisi\""))
        assertTrue(logged[2].contains("\"token\""))
    }

    @Test
    fun failedRequestReachesOnErrorWithEngineText() {
        val loading = MutableLiveData<Boolean>()
        var error: Throwable? = null
        // The stub refuses this token, so the call fails and the observer's onError runs on the
        // main thread.
        RsaServiceLoader.rsaService.showInfos("no-such-token").applyDataSchedulers()
            .subscribe(object : NormalObserver<List<EpidemicBook>>(CompositeDisposable(), loading) {
                override fun onNext(t: List<EpidemicBook>) {}
                override fun onError(e: Throwable) {
                    super.onError(e)
                    error = e
                }
            })
        waitFor { error != null }
        assertEquals("登录已失效，请重新登录", ExceptionEngine.handleException(error!!))
        // NormalObserver.onError posts false, so loading holds false once the looper has run.
        assertEquals(false, loading.value)
    }

    @Test
    fun exceptionEngineNamesEachKindOfFailure() {
        // Builds a retrofit HttpException with the given status and an empty JSON body, as a
        // failed call would produce.
        fun http(code: Int) = HttpException(retrofit2.Response.error<Any>(code,
            ResponseBody.create(MediaType.parse("application/json"), "")))
        assertEquals("网络错误", ExceptionEngine.handleException(http(404)))
        assertEquals("服务器异常Response.error()", ExceptionEngine.handleException(http(500)))
        assertEquals("解析错误:bad", ExceptionEngine.handleException(JsonParseException("bad")))
        assertEquals("连接超时！", ExceptionEngine.handleException(SocketTimeoutException()))
    }

    @Test
    fun flatFunsUnwrapCodeZeroAndFailOtherCodes() {
        assertEquals("data", RsaFlatFun<String>().apply(response(0, "data", "ok")).blockingFirst())
        assertEquals("ok", RsaNullFlatFun<String>().apply(response(0, null, "ok")).blockingFirst())
        // Code 0 with null data is still an error for RsaFlatFun, while RsaNullFlatFun emits the
        // message instead.
        assertTrue(RsaFlatFun<String>().apply(response(0, null, "ok")).materialize().blockingFirst().isOnError)
        for (flat in listOf(RsaFlatFun<String>(), RsaNullFlatFun<String>())) {
            // materialize turns the error into a notification, so blockingFirst returns it instead
            // of throwing.
            val error = flat.apply(response(1, "data", "refused")).materialize().blockingFirst().error
            assertEquals("refused", error!!.message)
        }
    }
}
