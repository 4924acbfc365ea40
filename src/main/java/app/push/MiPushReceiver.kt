package app.push

import android.content.Context
import app.core.ActionRegistry
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

/**
 * Xiaomi push's receiver: only the register result is used.
 */
class MiPushReceiver : PushMessageReceiver() {

    override fun onReceiveRegisterResult(context: Context, message: MiPushCommandMessage) {
        if (message.command != MiPushClient.COMMAND_REGISTER) return
        val regId = message.commandArguments?.firstOrNull()
        // Only code 0 with an id counts as success; any other result registers the code as the token.
        val registration = if (message.resultCode == 0L && regId != null) {
            PushRegistration("AndroidXIAOMI", "xiaomi", token = regId)
        } else {
            PushRegistration("AndroidXIAOMI", "xiaomi", token = "${message.resultCode}")
        }
        ActionRegistry.register(registration)
    }
}
