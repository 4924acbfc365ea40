package app.core

import com.js.chat.entity.CustomerServiceMenu

/**
 * The customer-service menu, loaded once after the first login.
 */
object ServiceMenuCache {
    @JvmField
    var menu: CustomerServiceMenu? = null
}
