// Stand-in for the Easemob/Hyphenate helpdesk (Kefu) easeui chat screen: a plain screen naming the
// service account, with the messages the user sends in this session and a box to write one. Nothing
// is sent to a server.
package com.hyphenate.helpdesk.easeui.ui

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

class ChatActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(this).apply { text = "客服 " + (intent.getStringExtra(EXTRA_SERVICE_IM_NUMBER) ?: "") })
        val messages = TextView(this).apply { id = android.R.id.list }
        root.addView(messages, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        val input = EditText(this).apply { id = android.R.id.edit }
        root.addView(input)
        root.addView(Button(this).apply {
            id = android.R.id.button1
            text = "发送"
            setOnClickListener {
                val text = input.text.toString().trim()
                if (text.isNotEmpty()) {
                    messages.append(text + "\n")
                    input.text = null
                }
            }
        })
        setContentView(root)
    }

    companion object {
        const val EXTRA_SERVICE_IM_NUMBER = "service_im_number"
    }
}
