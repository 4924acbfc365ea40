/*
 * Finishes a login. For a new user it first requests install trace attribution with the account
 * id. It then stores the id, the token and the owner's login type in SessionCache, and logs the
 * socket client in with them, sending the id as a string.
 */
package app.ui

import app.core.SessionCache
import app.launcher.InviteInstallListener
import app.socket.SocketClient
import cn.net.shoot.sharetracesdk.ShareTrace
import com.js.chat.entity.LoginAccount
import io.reactivex.rxjava3.functions.Consumer

class NewUserLoginConsumer(val owner: LoginFragment) : Consumer<LoginAccount> {
    override fun accept(account: LoginAccount) {
        // Attribute the install of a freshly registered user
        if (account.isNewUser) {
            val userId = account.id
            ShareTrace.getInstallTrace(InviteInstallListener(userId))
        }
        val id = account.id
        val token = account.token
        val loginType = owner.loginType
        SessionCache.userId = id
        SessionCache.token = token
        SessionCache.loginType = loginType
        SocketClient.login(loginType, 0, id.toString(), token)
    }
}
