package app.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.dialog.SignDialog
import app.launcher.SpUtils
import com.js.chat.entity.SignInfo
import com.js.chat.entity.UserSession
import io.reactivex.rxjava3.functions.Consumer

/**
 * The sign-in info the socket answers to the login's query (1002): the main screen offers the
 * sign-in dialog when today is not signed yet, once per user (SignDialog marks it shown).
 */
class SignInfoObserver(private val activity: FragmentActivity) : Consumer<SignInfo> {
    override fun accept(info: SignInfo) {
        if (info.signStatus != 0 || SpUtils.getBoolean("already_show_sign_df_" + UserSession.id, false)) return
        SignDialog().apply { arguments = bundleOf("signTask" to info) }
            .show(activity.supportFragmentManager, true)
    }
}
