package app.viewmodel

import android.app.Application
import androidx.activity.l_2
import androidx.fragment.app.a_2
import api.ApiCall
import api.ApiClient
import api.ApiParams
import api.parse.ParserFactory
import base.BasePagedViewModel
import com.js.chat.entity.TradeRecord
import functions.Consumer
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import util.bytes.UserInfoResponse

class ReportViolationViewModel(application: Application) : BasePagedViewModel<TradeRecord>(application) {

    /**
     * Sent as the type of the list query. RetractSuccessHandler reads it to choose which fields to
     * set.
     */
    var reportType = 0

    override fun loadPage(page: Int) {
        val params = ApiClient.request("/api/v1/ReportViolations/QueryReportViolations")
        ApiParams.add(params, "type", reportType)
        ApiParams.add(params, "pageSize", 20)
        ApiParams.add(params, "pageIndex", page)
        val call = ApiCall(
            params,
            a_2.e(TradeRecord::class.java, UserInfoResponse::class.java)
        )
        l_2.M(call, this).subscribe(ReportListSuccessHandler(this, page), ReportListErrorHandler(this, page))
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun retract(status: Int, report: TradeRecord, callback: Consumer<String>) {
        val params = ApiClient.request("/api/v1/ReportViolations/Retract")
        ApiParams.add(params, "id", report.id)
        ApiParams.add(params, "type", 3)
        ApiParams.add(params, "status", status)
        val call = ApiCall(
            params,
            ParserFactory.of(typeOf<String>().javaType)
        )
        // Only a success consumer is given, so callback runs only after a successful retract.
        l_2.M(call, this).subscribe(RetractResultHandler(status, report, callback))
    }
}
