// Stand-in for the Easemob/Hyphenate chat SDK's push manager. No Easemob server is reached: the
// one call the app's merged SaveSuccessTask makes (a path, a second string and a callback handed on
// unchanged) answers the callback with ERROR_NO_SERVER.
package com.hyphenate.chat

import com.hyphenate.EMCallBack

class EMPushManager {
    companion object {
        const val ERROR_NO_SERVER = 300

        @JvmStatic
        fun a(manager: EMPushManager, path: String?, target: String?, callback: EMCallBack?) {
            callback?.onError(ERROR_NO_SERVER, "no Easemob push server for $path")
        }
    }
}
