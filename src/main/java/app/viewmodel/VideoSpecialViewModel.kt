package app.viewmodel

import android.app.Application
import androidx.lifecycle.e0_2
import base.BasePagedViewModel
import com.js.chat.entity.UserCard
import util.bytes.UserInfoResponse

/**
 * 视频专题列表的ViewModel
 */
class VideoSpecialViewModel(app: Application) : BasePagedViewModel<UserCard>(app) {

    val loadingLiveData = e0_2<Boolean>()
    var specialType = 0
    var searchKey: String? = null
    /**
     * 0随机选择三个幸运儿
     */
    var type = 1

    /**
     * Each page requests 20 cards; searchKey is nullable and is passed as is.
     */
    override fun loadPage(pageIndex: Int) {
        val request = tc.l_2.a_2.c("/api/v1/VideoSpecial/QueryVideoSpecial")
        tc.o_2.e(request, "pageIndex", pageIndex)
        tc.o_2.e(request, "pageSize", 20)
        tc.o_2.e(request, "type", type)
        tc.o_2.e(request, "searchKey", searchKey)
        tc.o_2.e(request, "specialType", specialType)
        val parser = androidx.fragment.app.a_2.e(UserCard::class.java, UserInfoResponse::class.java)
        androidx.activity.l_2.M(tc.i_2(request, parser), this)
            .c(RandomPickConsumer(this, pageIndex), VideoSpecialErrorConsumer(this, pageIndex))
    }

}
