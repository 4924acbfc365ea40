// Stand-in for the Xiaomi push SDK (MiPushClient): registering keeps a registration id made on this
// device; nothing is sent to a push server.
package com.xiaomi.mipush.sdk

import android.content.Context
import java.util.UUID

object MiPushClient {
    private var regId: String? = null

    /** Registers the app for push and keeps the registration id for this process. */
    @JvmStatic
    fun registerPush(context: Context, appId: String, appKey: String) {
        if (regId == null) regId = "mi-" + UUID.randomUUID().toString().replace("-", "")
    }
}
