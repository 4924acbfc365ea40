/*
 * Opens the customer-service chat screen from a fragment. When the chat client has no earlier
 * login, it first logs in with the account held in UserSession.liveHXAccount and opens the screen
 * from the success callback. Both paths build the same intent with a fixed service IM number.
 */
package app.core

import androidx.fragment.app.Fragment
import com.hyphenate.chat.AgoraMessage
import com.hyphenate.chat.ChatClient
import com.hyphenate.helpdesk.callback.Callback
import com.hyphenate.helpdesk.easeui.util.IntentBuilder
import com.js.chat.entity.UserSession

/**
 * 客服聊天入口
 */
object CustomerServiceLauncher {

    /**
     * 跳转客服聊天
     * @param fragment 当前跳转的位置
     */
    fun openServiceChat(fragment: Fragment) {
        // 登录客服账号
        if (!ChatClient.getInstance().isLoggedInBefore) {
            // With no stored account, nothing happens: there is no login and no chat screen.
            val credential = UserSession.liveHXAccount.value ?: return

            // 设置默认跳转的聊天
            AgoraMessage.newAgoraMessage().currentChatUsername = "YOUR_SERVICE_IM_NUMBER"
            ChatClient.getInstance().login(credential.username, credential.password, object : Callback {

                override fun onError(error: Int, errorMsg: String?) {
                }

                override fun onProgress(progress: Int, status: String?) {
                }

                override fun onSuccess() {
                    // The login callback can arrive after the fragment has been detached, when
                    // requireContext would throw, so the screen opens only while the fragment is
                    // still attached.
                    if (fragment.isAdded && fragment.activity != null) {
                        var intent = IntentBuilder(fragment.requireContext())
                            .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER") // 默认客服
                            .build()
                        fragment.startActivity(intent)
                    }
                }
            })
        } else {
            var intent = IntentBuilder(fragment.requireContext())
                .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER") // 默认客服
                .build()
            fragment.startActivity(intent)
        }
    }
}
