package app.viewmodel

import android.app.Application
import androidx.activity.l_2
import androidx.fragment.app.a_2
import api.ApiCall
import api.ApiClient
import api.ApiParams
import base.BasePagedViewModel
import com.js.chat.entity.UserProfile
import util.bytes.UserInfoResponse

class VisitorListViewModel(application: Application) : BasePagedViewModel<UserProfile>(application) {

    /**
     * 0 selects QueryMyVisitor, any other value QueryMyVisit. Set it before the next load.
     */
    var type = 0

    override fun loadPage(page: Int) {
        val url = if (type == 0) {
            "/api/v1/myVisitor/QueryMyVisitor"
        } else {
            "/api/v1/myVisitor/QueryMyVisit"
        }
        val params = ApiClient.request(url)
        // Pages hold 20 entries. The page number is sent unchanged as pageIndex.
        ApiParams.add(params, "pageSize", 20)
        ApiParams.add(params, "pageIndex", page)
        val call = ApiCall(
            params,
            a_2.e(UserProfile::class.java, UserInfoResponse::class.java)
        )
        l_2.M(call, this).subscribe(VisitorCountConsumer(this, page), VisitorErrorConsumer(this, page))
    }
}
