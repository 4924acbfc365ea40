package logout

import android.app.Activity
import app.fragment.redirectContextToLogin
import com.js.chat.entity.UserSession
import io.reactivex.rxjava3.functions.Action

/** Ends a logout, whatever the server answered: the session is cleared and the login screen opens. */
class LogoutCompleteAction(private val activity: Activity) : Action {
    override fun run() {
        UserSession.logout()
        redirectContextToLogin(activity)
    }
}
