// Stand-in for Huawei HMS push's HmsMessageService: the base of the app's service, told each new push
// token; HmsMessaging calls it, the service is not started.
package com.huawei.hms.push

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class HmsMessageService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    /** A push token was made for this app. */
    open fun onNewToken(token: String) {}
}
