package app.ui

import android.content.DialogInterface
import com.js.chat.entity.UserProfile

/** The unfollow confirmation of a contact row: only the positive button sends the request. */
class UserActionLambda(
    private val fragment: ContactListFragment,
    private val item: UserProfile,
    private val type: Int,
    private val position: Int,
) : (Int) -> Unit {
    override fun invoke(which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            fragment.follow(item, type, position)
        }
    }
}
