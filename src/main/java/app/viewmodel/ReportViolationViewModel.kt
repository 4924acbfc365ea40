/*
 * Pages through violation reports of the kind set in reportType, asking for 20 per page, and lets
 * a single report be retracted. loadPage sends reportType with the page index. It routes the
 * result to handlers that either store totalPage and the list or report a page error. retract
 * posts a status for one report; on success, RetractResultHandler updates that report and calls
 * the caller's callback.
 */
package app.viewmodel

import android.app.Application
import http.ApiClient
import base.BasePagedViewModel
import com.js.chat.entity.TradeRecord
import io.reactivex.rxjava3.functions.Consumer
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import util.bytes.UserInfoResponse
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall

class ReportViolationViewModel(application: Application) : BasePagedViewModel<TradeRecord>(application) {

    /**
     * Read on every loadPage call, so set it before loading; changing it does not trigger a
     * reload.
     */
    var reportType = 0

    override fun loadPage(page: Int) {
        val params = ApiClient.request("/api/v1/ReportViolations/QueryReportViolations")
        params.add("type", reportType)
        params.add("pageSize", 20)
        params.add("pageIndex", page)
        val call = ObservableCall(
            params,
            ResponseParser.of<UserInfoResponse<TradeRecord>>(TradeRecord::class.java, UserInfoResponse::class.java)
        )
        call.lifeOnMain(this).subscribe(ReportListSuccessHandler(this, page), ReportListErrorHandler(this, page))
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun retract(status: Int, report: TradeRecord, callback: Consumer<String>) {
        val params = ApiClient.request("/api/v1/ReportViolations/Retract")
        params.add("id", report.id)
        params.add("type", 3)
        params.add("status", status)
        val call = ObservableCall(
            params,
            ResponseParser.of<String>(typeOf<String>().javaType)
        )
        // Errors are only logged, so callback runs only after a successful retract.
        call.lifeOnMain(this).subscribe(RetractResultHandler(status, report, callback), ErrorLogConsumer)
    }
}
