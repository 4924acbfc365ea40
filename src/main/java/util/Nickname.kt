package util

import android.widget.TextView
import app.core.RemarkNameCache

/** Shows the remark the signed-in user gave this user, else the user's own nickname. */
fun TextView.setNickname(nickname: String?, userId: Long) {
    text = RemarkNameCache.remarks[userId] ?: nickname
}
