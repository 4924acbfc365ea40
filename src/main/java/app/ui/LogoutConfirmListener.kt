/*
 * Handles a dialog choice. Only the value -1 logs the session out and redirects the fragment to
 * login. Any other value does nothing.
 */
package app.ui

import app.fragment.redirectFragmentToLogin
import com.js.chat.entity.UserSession
import com.js.ll.component.fragment.SettingFragment

class LogoutConfirmListener(private val fragment: SettingFragment) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val which = (it as Number).toInt()
        if (which == -1) {
            UserSession.logout()
            redirectFragmentToLogin(fragment)
        }
    }
}
