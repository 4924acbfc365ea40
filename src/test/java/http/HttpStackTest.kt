/*
 * Checks the RxHttp setup against a StubServer. setUp starts the server, points ServerSetting at
 * it, installs a ParamAssembler on a plain OkHttpClient and signs Alice in through SessionCache;
 * tearDown undoes the token, property and server. The tests follow a request from FirstRechargeVm
 * to its LiveData, expect a non-zero answer code to surface as a ParseException with that code and
 * message, and inspect a built request's rewritten URL, Authorization header and signed JSON body.
 */
package http

import com.js.chat.entity.FirstSale
import android.app.Application
import android.os.Looper
import android.util.Base64
import app.common.ParamAssembler
import app.core.RequestHeaderInitializer
import app.core.SessionCache
import app.core.SignedParams
import app.net.ServerSetting
import app.viewmodel.FirstRechargeVm
import okhttp3.OkHttpClient
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservableResponse
import stubserver.HttpApi
import stubserver.StubServer

/** The HTTP layer as AppHolder sets it up, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HttpStackTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer().start()
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        // The assembler is installed before any RxHttp call, because the host rewriting, header
        // and signature checked below all come from it.
        RxHttpPlugins.init(OkHttpClient()).setOnParamAssembly(ParamAssembler(19, RequestHeaderInitializer.INSTANCE))
        val id = server.state.accounts.getValue("seed:Alice")
        SessionCache.userId = id
        SessionCache.token = server.state.login(id)
    }

    @After
    fun tearDown() {
        SessionCache.token = null
        System.clearProperty(ServerSetting.PROPERTY)
        server.shutdown()
    }

    @Test
    fun firstRechargeAnswerReachesTheViewModel() {
        val liveData = FirstRechargeVm(RuntimeEnvironment.getApplication()).firstRechargeFlow
        var answer: FirstSale? = null
        liveData.observeForever { answer = it }
        // Polls up to 100 rounds, each idling the main looper so posted LiveData values get
        // delivered; once an answer has arrived, the remaining rounds only idle and skip the
        // sleep.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (answer != null) return@repeat
            Thread.sleep(20)
        }
        // a signed-in user who has not recharged yet has the first-recharge offer;
        // a failed request would have given status 0
        assertEquals(1, answer?.status)
    }

    @Test
    fun nonZeroCodeFailsTheCallWithThatCode() {
        // Alice's blacklist is empty, which the server answers with code 106
        val error = runCatching {
            RxHttp.postJson("/api/v1/UserBlacklist/QueryUser").add("pageIndex", 1)
                .toObservableResponse<Map<String, Any>>().blockingFirst()
        }.exceptionOrNull()!!.let { it as? ParseException ?: it.cause }
        assertTrue(error is ParseException)
        assertEquals(106, error!!.code)
        assertEquals("no data", error.message)
    }

    @Test
    fun assemblyPointsServiceHostsAtTheServerAndSignsTheParams() {
        val request = RxHttp.postJson("https://proxy.app.example/MomentLike").add("momentId", "7").add("b", null)
            .buildRequest()
        assertEquals(server.baseUrl + "/MomentLike", request.url.toString())
        val auth = String(Base64.decode(request.header("Authorization"), Base64.NO_WRAP))
        // The header decodes to userId and token joined by a dot, read from the same SessionCache
        // values setUp stored.
        assertEquals("${SessionCache.userId}.${SessionCache.token}", auth)
        val body = Buffer().also { request.body!!.writeTo(it) }.readUtf8()
        // The assembler generates the timestamp, so it is read back from the body. The expected
        // sign string is then "momentId=7&timestamp=" plus that value, with the key appended.
        val timestamp = Regex("\"timestamp\":(\\d+)").find(body)!!.groupValues[1]
        val sign = Regex("\"sign\":\"(\\w+)\"").find(body)!!.groupValues[1]
        // sorted by key, the null param left out, the app key appended
        assertEquals(HttpApi.md5("momentId=7&timestamp=$timestamp" + SignedParams.signKey), sign)
    }
}
