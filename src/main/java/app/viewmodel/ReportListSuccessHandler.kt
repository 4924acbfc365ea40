/*
 * Success callback for one report page. It casts the response, copies its totalPage onto
 * ReportViolationViewModel, then passes its list to onPageLoaded for the bound page.
 */
package app.viewmodel

import com.js.chat.entity.TradeRecord
import io.reactivex.rxjava3.functions.Consumer
import util.bytes.UserInfoResponse

class ReportListSuccessHandler<T : Any>(
    private val viewModel: ReportViolationViewModel,
    private val page: Int
) : Consumer<T> {
    override fun accept(result: T) {
        val data = result as UserInfoResponse<TradeRecord>
        viewModel.totalPage = data.totalPage
        viewModel.onPageLoaded(page, data.list)
    }
}
