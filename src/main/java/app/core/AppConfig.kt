package app.core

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
