// Stand-in for the Xiaomi push SDK (MiPushClient): registering makes a registration id on this device
// and hands the register command's result (code 0, the id) to the app's PushMessageReceiver, the one the
// manifest declares for RECEIVE_MESSAGE, on the main thread, as Xiaomi's push service does; nothing is
// sent to a push server.
package com.xiaomi.mipush.sdk

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import java.util.UUID

object MiPushClient {
    const val COMMAND_REGISTER = "register"

    private var regId: String? = null

    /** Registers the app for push and keeps the registration id for this process. */
    @JvmStatic
    fun registerPush(context: Context, appId: String, appKey: String) {
        if (regId == null) regId = "mi-" + UUID.randomUUID().toString().replace("-", "")
        val message = MiPushCommandMessage(COMMAND_REGISTER, 0, listOf(regId!!))
        val intent = Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(context.packageName)
        Handler(Looper.getMainLooper()).post {
            for (info in context.packageManager.queryBroadcastReceivers(intent, 0)) {
                val receiver = Class.forName(info.activityInfo.name).getDeclaredConstructor().newInstance() as PushMessageReceiver
                receiver.onReceiveRegisterResult(context, message)
                receiver.onCommandResult(context, message)
            }
        }
    }
}
