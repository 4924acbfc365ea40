// Stand-in for the OPPO/HeyTap push SDK (HeytapPushManager): register makes a registration id on
// this device and reports it (code 0) on the main thread; nothing reaches OPPO's servers.
package com.heytap.msp.push

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.heytap.msp.push.callback.ICallBackResultService
import java.util.UUID

object HeytapPushManager {
    private var initialized = false
    private var registerId: String? = null

    @JvmStatic
    fun init(context: Context, debug: Boolean) {
        initialized = true
    }

    /** Without init the code is -1 and no id is given. */
    @JvmStatic
    fun register(context: Context, appKey: String, appSecret: String, callback: ICallBackResultService) {
        if (initialized && registerId == null) registerId = "oppo-" + UUID.randomUUID().toString().replace("-", "")
        val id = if (initialized) registerId else null
        Handler(Looper.getMainLooper()).post { callback.onRegister(if (id != null) 0 else -1, id) }
    }
}
