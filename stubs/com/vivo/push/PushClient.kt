// Stand-in for the vivo push SDK (PushClient): turning push on makes a registration id on this
// device and reports state 0 on the main thread; nothing reaches vivo's servers.
package com.vivo.push

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.UUID

class PushClient private constructor() {
    private var initialized = false
    private var regId: String? = null

    fun isSupport(): Boolean = true

    fun initialize() {
        initialized = true
    }

    /** Before initialize the state is 101 and no id is made. */
    fun turnOnPush(listener: IPushActionListener) {
        val state = if (initialized) 0 else 101
        if (state == 0 && regId == null) regId = "vivo-" + UUID.randomUUID().toString().replace("-", "")
        Handler(Looper.getMainLooper()).post { listener.onStateChanged(state) }
    }

    fun getRegId(): String? = regId

    companion object {
        private val instance = PushClient()

        @JvmStatic
        fun getInstance(context: Context): PushClient = instance
    }
}
