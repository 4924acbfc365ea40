/*
 * Pages the hot-rank user list, 20 per page, filtered by type and an optional age range.
 * HotRankPageConsumer stores totalCount and forwards each page; HotRankErrorConsumer reports
 * failures, both keyed by the requested page index. broadcastWall is a separate one-off config
 * query.
 */
package app.viewmodel

import android.app.Application
import base.BasePagedViewModel
import com.js.chat.entity.AgeRange
import com.js.chat.entity.BannerConfig
import com.js.chat.entity.UserProfile2
import com.js.chat.entity.UserSession
import kotlinx.coroutines.flow.catch
import util.bytes.UserInfoResponse
import androidx.lifecycle.asLiveData
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import rxhttp.toFlow
import rxhttp.wrapper.coroutines.CallAwait
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.RxHttp

class HotRankListVM(application: Application) : BasePagedViewModel<UserProfile2>(application) {
    /**
     * Rank category sent as the type field; changing it does not reload by itself.
     */
    var type = 1
    /**
     * The age range the home filter sets (FilterDialog), sent with every page request; a new range
     * reloads the list from page 1.
     */
    var ageRange: AgeRange? = null
        set(value) {
            // Reference check: assigning the same instance does nothing, but an equal new instance
            // still refreshes.
            if (field === value) return
            field = value
            refresh()
        }
    val broadcastWall by lazy {
        val param = RxHttp.postJson("/api/v1/BroadcastWall/Query")
        val parser = ResponseParser.of<BannerConfig>(BannerConfig::class.java)
        // Failures are swallowed, so the LiveData simply emits nothing; the query runs only once
        // broadcastWall is first read and observed.
        CallAwait(param, parser).toFlow().catch { }.asLiveData()
    }
    override fun loadPage(pageIndex: Int) {
        val param = RxHttp.postJson("/api/v1/Home/QueryHotRank")
        param.add("userIdx", UserSession.id)
        param.add("pageIndex", pageIndex)
        param.add("pageSize", 20)
        param.add("type", type)
        ageRange?.let {
            param.add("minAge", it.minAge)
            param.add("maxAge", it.maxAge)
        }
        val parser = ResponseParser.of<UserInfoResponse<UserProfile2>>(UserProfile2::class.java, UserInfoResponse::class.java)
        ObservableCall(param, parser).lifeOnMain(this).subscribe(
            HotRankPageConsumer(this, pageIndex),
            HotRankErrorConsumer(this, pageIndex)
        )
    }
}
