/*
 * Handles a login result. When isNewUser is exactly true, it starts an install-trace lookup with a
 * listener that holds the user id. Then, for every login, it stores the id, the token and login
 * type 1 in SessionCache and logs into the socket with the same id and token.
 */
package app.ui

import app.core.SessionCache
import app.launcher.InviteInstallListener
import app.socket.SocketClient
import cn.net.shoot.sharetracesdk.ShareTrace
import com.js.chat.entity.LoginAccount
import io.reactivex.rxjava3.functions.Consumer

object InstallTraceConsumer : Consumer<LoginAccount> {
    override fun accept(loginAccount: LoginAccount) {
        if (loginAccount.isNewUser == true) {
            val userId = loginAccount.id
            val listener = InviteInstallListener(userId)
            ShareTrace.getInstallTrace(listener)
        }
        val newUserId = loginAccount.id
        val newToken = loginAccount.token
        SessionCache.userId = newUserId
        SessionCache.token = newToken
        SessionCache.loginType = 1
        SocketClient.login(1, 0, newUserId.toString(), newToken)
    }
}
