/*
 * Calls UserSession.updateAuthWx before forwarding the result, so next runs after the session
 * update; a throw from next skips the submit_success toast.
 */
package app.viewmodel

import com.js.ll.R
import com.js.chat.entity.UserSession
import io.reactivex.rxjava3.functions.Consumer
import app.launcher.ToastUtil

class UpdateAuthWxConsumer(private val next: Consumer<String>) : Consumer<String> {
    override fun accept(it: String) {
        UserSession.updateAuthWx()
        next.accept(it)
        ToastUtil.show(R.string.submit_success, false)
    }
}
