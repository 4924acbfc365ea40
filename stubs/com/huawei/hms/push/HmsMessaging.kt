// Stand-in for Huawei HMS push (HmsMessaging): automatic initialisation only makes a push token on
// this device; nothing reaches Huawei's servers.
package com.huawei.hms.push

import android.content.Context
import java.util.UUID

class HmsMessaging private constructor() {
    private var token: String? = null

    /** Turning automatic initialisation on gives the app a push token. */
    fun setAutoInitEnabled(enabled: Boolean) {
        if (enabled && token == null) token = "hms-" + UUID.randomUUID().toString().replace("-", "")
    }

    companion object {
        private val instance = HmsMessaging()

        @JvmStatic
        fun getInstance(context: Context): HmsMessaging = instance
    }
}
