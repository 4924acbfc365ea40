package app.push

import app.core.ActionRegistry
import com.huawei.hms.push.HmsMessageService

/**
 * Huawei push's message service: only the push token is used.
 */
class HmsPushService : HmsMessageService() {

    override fun onNewToken(token: String) {
        ActionRegistry.register(PushRegistration("AndroidHUAWEI", "huawei", token = token))
    }
}
