/*
 * Shows or hides the profile's authentication views based on an AuthStatus and the session's boy
 * flag. Non-boys who are not fully authenticated see the auth layout, and everyone else sees the
 * auth text. For boys, the auth text's label depends on whether any auth exists.
 */
package app.ui

import android.view.View
import com.js.chat.entity.AuthStatus
import com.js.chat.entity.UserSession
import com.js.ll.R
import app.databinding.ProfileBaseBinding2

class AuthViewUpdater(private val binding: ProfileBaseBinding2) : (AuthStatus) -> Unit {
    override fun invoke(authStatus: AuthStatus) {
        val b = binding

        with(b) {
            // authLayout and authText use the same condition inverted, so exactly one of the two
            // is visible.
            authLayout.visibility = if (!authStatus.allAuthed() && !UserSession.isBoy) View.VISIBLE else View.GONE

            authText.visibility = if (!authStatus.allAuthed() && !UserSession.isBoy) View.GONE else View.VISIBLE

            if (UserSession.isBoy) {
                authText.setText(if (authStatus.hasAuth()) R.string.auth_center else R.string.i_want_aith)
            } else {
                // For non-boys, the description group shows only while no auth exists, and each
                // icon mirrors its own auth kind.
                authDescGroup.visibility = if (authStatus.hasAuth()) View.GONE else View.VISIBLE
                authRealPeopleIcon.visibility = if (authStatus.isAuthRealPeople()) View.VISIBLE else View.GONE
                authRealNameIcon.visibility =
                    if (authStatus.isAuthRealName()) View.VISIBLE else View.GONE
                authPhoneIcon.visibility = if (authStatus.isAuthPhone()) View.VISIBLE else View.GONE
                authWxIcon.visibility = if (authStatus.isAuthWx()) View.VISIBLE else View.GONE
            }

        }
    }
}
