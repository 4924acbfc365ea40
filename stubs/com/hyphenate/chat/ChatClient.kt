// Stand-in for the Easemob/Hyphenate helpdesk (Kefu) SDK's ChatClient. No Easemob server is reached:
// init needs an app key and tenant id, login accepts the account the app was given (any non-empty
// user name and password) and keeps it logged in for this process, logout ends that. Callbacks run
// on the main thread.
package com.hyphenate.chat

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.hyphenate.helpdesk.callback.Callback

class ChatClient private constructor() {
    class Options {
        var appkey: String? = null
        var tenantId: String? = null
    }

    private val main = Handler(Looper.getMainLooper())
    private var options: Options? = null
    private var user: String? = null

    val isLoggedInBefore: Boolean get() = user != null

    fun init(context: Context, options: Options): Boolean {
        if (options.appkey.isNullOrEmpty() || options.tenantId.isNullOrEmpty()) return false
        this.options = options
        return true
    }

    fun login(username: String?, password: String?, callback: Callback) {
        main.post {
            when {
                options == null -> callback.onError(ERROR_NOT_INIT, "ChatClient is not initialized")
                username.isNullOrEmpty() || password.isNullOrEmpty() ->
                    callback.onError(ERROR_INVALID_USER, "invalid user name or password")
                else -> {
                    user = username
                    callback.onSuccess()
                }
            }
        }
    }

    fun logout(unbindToken: Boolean, callback: Callback) {
        main.post {
            user = null
            callback.onSuccess()
        }
    }

    companion object {
        const val ERROR_NOT_INIT = 1
        const val ERROR_INVALID_USER = 202

        private val instance = ChatClient()

        @JvmStatic
        fun getInstance(): ChatClient = instance
    }
}
