package app.core

import io.reactivex.rxjava3.functions.Consumer

/** The server kept the remark: it goes into the cache the chat screens read, then [onSuccess] runs. */
class RemarkSuccessCallback(
    private val toId: Long,
    private val onSuccess: () -> Unit,
    private val remark: String
) : Consumer<String> {
    override fun accept(t: String) {
        RemarkNameCache.remarks[toId] = remark
        onSuccess()
    }
}
