package util

import android.widget.TextView
import app.core.RemarkNameCache

/** Shows the remark name the signed-in user gave [userId], or else [name]. */
fun TextView.setNickname(name: String?, userId: Long) {
    text = RemarkNameCache.remarks[userId] ?: name
}
