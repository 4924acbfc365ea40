package app.core

import app.ext.logError
import http.ApiClient
import http.ResponseParser
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.ObservableCall
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The configuration the server hands the app: web-page URLs by name (rechargePage, buyVipPage,
 * invite, ...) and the intimacy limits for chat features.
 */
object AppConfig {

    @JvmField
    val configMap = HashMap<String, Any?>()

    // The same map under the names other callers use.
    @JvmField
    val valueMap = configMap

    @JvmField
    val configs = configMap

    /** Loads the server's configuration into [configMap], once, at the app's start (AppHolder): the request is
     * made when the main thread next runs, so the first screens find the pages and limits in place. */
    @OptIn(ExperimentalStdlibApi::class)
    @JvmStatic
    fun load() {
        AndroidSchedulers.mainThread().scheduleDirect {
            ObservableCall(ApiClient.request("/api/v1/AppConfig/QueryAppConfig"), ResponseParser.wrap<Map<String, Any?>>(typeOf<Map<String, Any?>>().javaType))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ configMap.putAll(it) }, ::logError)
        }
    }

    @JvmStatic
    fun getPrivacyPolicyUrl(): String? = configMap["privacyPolicy"] as String?

    @JvmStatic
    fun getUserAgreementUrl(): String? = configMap["userAgreement"] as String?

    /** The intimacy from which more and send are allowed in a chat. */
    @JvmStatic
    val interactionPermissionMin: Double
        get() = (configMap["interactionPermissionMin"] as Number?)?.toDouble() ?: 0.0

    /** The intimacy from which emoji are allowed in a chat. */
    @JvmStatic
    val interactionPermissionMax: Double
        get() = (configMap["interactionPermissionMax"] as Number?)?.toDouble() ?: 0.0
}
