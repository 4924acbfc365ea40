package app.database

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.core.LogoutAction
import app.dialog.ConfirmDialog
import com.bumptech.glide.Glide
import com.hyphenate.helpdesk.easeui.UIProvider
import com.js.chat.entity.AuthStatus
import com.js.chat.entity.GiftMessage
import com.js.chat.entity.UserInfo
import com.js.chat.entity.UserSession
import com.js.chat.entity.WebTokenResult
import com.js.ll.R
import com.js.ll.component.AppHolder

/**
 * Kind 11 observes every event of the app's EventBus (AppHolder) and hands the socket's session
 * events on: a login (1000) and the account state (1004) to the post-login bootstrap in f1.a_2
 * (kinds 7 and 8), a gift that needs the sender's confirmation (310018) to its default branch, and
 * a refused or replaced login (1001 with a non-zero code) to a prompt that logs out. Kind 8 gives
 * the helpdesk chat the signed-in user's name and avatar.
 */
class MultiListener(private val kind: Int) : Observer<Any>, UIProvider.UserProfileProvider {

    override fun onChanged(value: Any) {
        when (value) {
            is UserInfo -> f1.a_2(7).onChanged(value)
            is AuthStatus -> f1.a_2(8).onChanged(value)
            is GiftMessage -> f1.a_2(0).onChanged(value)
            is WebTokenResult -> if (value.code != 0) {
                val activity = AppHolder.getInstance().getCurrentActivity() as? FragmentActivity ?: return
                val dialog = ConfirmDialog.newInstance(0, R.string.ok, 0, value.content)
                dialog.callback = LogoutAction(activity, value)
                dialog.show(activity.supportFragmentManager, false)
            }
        }
    }

    override fun setNickAndAvatar(context: Context, username: String, avatarView: ImageView?, nickView: TextView?) {
        nickView?.text = UserSession.nickname
        if (avatarView != null) {
            Glide.with(context).load(UserSession.photo).into(avatarView)
        }
    }
}
