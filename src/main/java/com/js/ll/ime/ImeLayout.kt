package com.js.ll.ime

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The part of the conversation screen that sits above the keyboard: the message list over the
 * input area.
 */
class ImeLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
