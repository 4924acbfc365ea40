/*
 * Ignores its Int argument and opens the user center for the session's own id with type 1.
 */
package app.ui

import app.fragment.openUserCenterWithType
import com.js.ll.component.fragment.UserCenterFragment
import com.js.chat.entity.UserSession

class UserCenterChatHandler(private val fragment: UserCenterFragment) : (Int) -> Unit {
    override fun invoke(value: Int) {
        openUserCenterWithType(fragment, UserSession.getId(), 1)
    }
}
