package app.ui

import app.db.ChatDatabase
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

/** "Clear unread" on the message tab: every listed conversation with unread messages is marked read. */
class ClearUnreadObserver(private val fragment: MessageListFragment) : Consumer<Any> {
    override fun accept(t: Any) {
        fragment.conversations.filter { it.unreadCount > 0 }.forEach {
            ChatDatabase.getConversationDao().clearUnread(it.otherId).subscribeOn(Schedulers.io()).subscribe()
        }
    }
}
