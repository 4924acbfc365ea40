package app.core

import io.reactivex.rxjava3.functions.Consumer

/** A user the server has blacklisted joins the local list, so the chat menu offers removal. */
class BlacklistAddConsumer(private val userId: Long) : Consumer<String> {
    override fun accept(t: String) {
        BlacklistApi.blacklistIds.add(userId)
        BlacklistCache.publish()
    }
}
