/*
 * Completes login for LoginFragment: new accounts first start a ShareTrace install lookup reported
 * to InviteInstallListener with the account id, then the id, token and login type are stored in
 * SessionCache and used for the socket login.
 */
package app.ui

import app.core.SessionCache
import app.launcher.InviteInstallListener
import app.socket.SocketClient
import cn.net.shoot.sharetracesdk.ShareTrace
import com.js.chat.entity.LoginAccount
import io.reactivex.rxjava3.functions.Consumer

class NewUserTraceConsumer<T : Any>(private val fragment: LoginFragment) : Consumer<T> {
    override fun accept(account: T) {
        account as LoginAccount
        if (account.isNewUser) {
            ShareTrace.getInstallTrace(InviteInstallListener(account.id))
        }
        val id = account.id
        val token = account.token
        val type = fragment.loginType
        SessionCache.userId = id
        SessionCache.token = token
        SessionCache.loginType = type
        SocketClient.login(type, 0, id.toString(), token)
    }
}
