/*
 * Updates the report in place after a retract, then passes the server message to the callback.
 * Status 1 sets toUserRetract to 2 and status to 1; any other status sets toUserRetract to -1.
 */
package app.viewmodel

import com.js.chat.entity.TradeRecord
import io.reactivex.rxjava3.functions.Consumer

class RetractResultHandler<T : Any>(
    private val status: Int,
    private val report: TradeRecord,
    private val callback: Consumer<String>
) : Consumer<T> {
    override fun accept(result: T) {
        val message = result as String
        if (status == 1) {
            report.toUserRetract = 2
            report.status = 1
        } else {
            report.toUserRetract = -1
        }
        callback.accept(message)
    }
}
