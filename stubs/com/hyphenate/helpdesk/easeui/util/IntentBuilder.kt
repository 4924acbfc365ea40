// Stand-in for the Easemob/Hyphenate helpdesk (Kefu) easeui module: builds the intent that opens the
// customer service chat with one service account.
package com.hyphenate.helpdesk.easeui.util

import android.content.Context
import android.content.Intent
import com.hyphenate.helpdesk.easeui.ui.ChatActivity

class IntentBuilder(private val context: Context) {
    private var serviceIMNumber: String? = null

    fun setServiceIMNumber(number: String): IntentBuilder {
        serviceIMNumber = number
        return this
    }

    fun build(): Intent = Intent(context, ChatActivity::class.java).putExtra(ChatActivity.EXTRA_SERVICE_IM_NUMBER, serviceIMNumber)
}
