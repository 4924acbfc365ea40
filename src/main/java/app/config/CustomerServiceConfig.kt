package app.config

import app.core.ServiceMenuCache
import channel.ChannelUtil
import com.js.chat.entity.CustomerServiceMenu
import io.reactivex.rxjava3.functions.Consumer

/**
 * Customer-service and review settings of this install.
 */
object CustomerServiceConfig {

    /** Review mode, as the server reports it at login. */
    @JvmField
    var checking = false

    /** Service chats go to user 10001 in the app instead of the help-desk SDK. */
    @JvmField
    var useImService = false

    /** The logged-in account is itself a service account. */
    @JvmField
    var isServiceAccount = false

    @JvmField
    val onMenuLoaded = Consumer<CustomerServiceMenu> { ServiceMenuCache.menu = it }

    @JvmStatic
    fun getChannel(): String = ChannelUtil.getChannel()

    @JvmStatic
    fun get(): String = getChannel()
}
