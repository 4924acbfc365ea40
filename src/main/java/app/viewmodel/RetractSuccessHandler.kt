/*
 * Marks the report as retracted in place, then forwards the server message to the adapter
 * callback. The view model's reportType at the moment the result arrives decides which fields
 * change: 1 sets toUserRetract, and any other value sets userRetract and status.
 */
package app.viewmodel

import app.ui.AdapterRefreshConsumer
import com.js.chat.entity.TradeRecord
import io.reactivex.rxjava3.functions.Consumer

class RetractSuccessHandler<T : Any>(
    private val viewModel: ReportViolationViewModel,
    private val report: TradeRecord,
    callback: AdapterRefreshConsumer
) : Consumer<T> {
    private val callback: Consumer<in String> = callback

    override fun accept(result: T) {
        val message = result as String
        if (viewModel.reportType == 1) {
            report.toUserRetract = 1
        } else {
            report.userRetract = 1
            report.status = 1
        }
        callback.accept(message)
    }
}
