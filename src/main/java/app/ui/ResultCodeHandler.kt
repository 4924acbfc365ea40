/*
 * On a result code of -1, reloads the conversations for host.otherUserId, bound to the host
 * through lifeOnMain, and hands them to ClearAndRefreshConsumer. Any other code does nothing.
 */
package app.ui

import app.db.ChatDatabase
import com.rxjava.rxlife.lifeOnMain

class ResultCodeHandler(private val host: ConversationFragment) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // A value that is not a Number throws ClassCastException here.
        if ((p1 as Number).toInt() == -1) {
            ChatDatabase.loadConversations(host.otherUserId).lifeOnMain(host)
                .subscribe(ClearAndRefreshConsumer(host))
        }
    }
}
