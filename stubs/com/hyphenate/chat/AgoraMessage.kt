// Stand-in for the Easemob/Hyphenate helpdesk (Kefu) SDK: the message settings, here the customer
// service account that chats go to by default.
package com.hyphenate.chat

class AgoraMessage private constructor() {
    var currentChatUsername: String? = null

    companion object {
        private val instance = AgoraMessage()

        @JvmStatic
        fun newAgoraMessage(): AgoraMessage = instance
    }
}
