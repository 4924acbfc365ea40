// Stand-in for the Easemob/Hyphenate helpdesk (Kefu) easeui module: the UI settings, here who names
// and pictures the chat's users.
package com.hyphenate.helpdesk.easeui

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

class UIProvider private constructor() {
    interface UserProfileProvider {
        fun setNickAndAvatar(context: Context, username: String, avatarView: ImageView?, nickView: TextView?)
    }

    var userProfileProvider: UserProfileProvider? = null
    private var context: Context? = null

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    companion object {
        private val instance = UIProvider()

        @JvmStatic
        fun getInstance(): UIProvider = instance
    }
}
