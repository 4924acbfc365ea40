package app.core

import com.js.chat.entity.UserSession

/**
 * Accosts ("says hi" to) a user from a list: an accost message (type 9) goes out on the socket,
 * and its echo, a ChatMessage event, lets the list redraw the row. [text] is the greeting (null
 * sends the accost alone), [gender] the sender's (1 a girl, 0 a boy), and [source] the screen the
 * accost starts from (6 the home and search lists), which the message carries as its accostType.
 */
object AccostManager {

    /** False when nothing is sent: before a login, or to oneself. */
    @JvmStatic
    fun accost(toId: Long, text: String?, gender: Int, source: Int): Boolean {
        if (!UserSession.isLogin || toId == UserSession.id) return false
        MessageFactory.replyAccost(toId, text, source)
        return true
    }
}
