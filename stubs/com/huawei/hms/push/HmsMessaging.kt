// Stand-in for Huawei HMS push (HmsMessaging): turning automatic initialisation on makes a push token on
// this device and hands it to the app's HmsMessageService, the one the manifest declares for
// MESSAGING_EVENT, through onNewToken on the main thread, as HMS Core does; nothing reaches Huawei's servers.
package com.huawei.hms.push

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import java.util.UUID

class HmsMessaging private constructor(private val context: Context) {

    /** Turning automatic initialisation on gives the app a push token. */
    fun setAutoInitEnabled(enabled: Boolean) {
        if (!enabled) return
        if (token == null) token = "hms-" + UUID.randomUUID().toString().replace("-", "")
        val newToken = token!!
        val intent = Intent("com.huawei.push.action.MESSAGING_EVENT").setPackage(context.packageName)
        Handler(Looper.getMainLooper()).post {
            for (info in context.packageManager.queryIntentServices(intent, 0)) {
                (Class.forName(info.serviceInfo.name).getDeclaredConstructor().newInstance() as HmsMessageService).onNewToken(newToken)
            }
        }
    }

    companion object {
        private var token: String? = null

        @JvmStatic
        fun getInstance(context: Context): HmsMessaging = HmsMessaging(context.applicationContext)
    }
}
