/*
 * Clears the user session first, then redirects the given fragment to login.
 */
package app.ui

import app.fragment.redirectFragmentToLogin
import com.js.chat.entity.UserSession

class LogoutAction(private val activity: FillInfoFragment) : () -> Unit {
    override fun invoke() {
        UserSession.logout()
        redirectFragmentToLogin(activity)
    }
}
