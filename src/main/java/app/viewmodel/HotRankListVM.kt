package app.viewmodel

import android.app.Application
import base.BasePagedViewModel
import com.js.chat.entity.BannerConfig
import com.js.chat.entity.UserProfile2
import com.js.chat.entity.UserSession
import kotlinx.coroutines.flow.catch
import util.bytes.UserInfoResponse

class HotRankListVM(application: Application) : BasePagedViewModel<UserProfile2>(application) {
    /**
     * Sent with every page request. Defaults to 1; set it before reloading so the new type takes
     * effect.
     */
    var type = 1
    val broadcastWall by lazy {
        val param = tc.l_2.a_2.c("/api/v1/BroadcastWall/Query")
        val parser = androidx.appcompat.widget.s1.f(BannerConfig::class.java)
        // Errors from this stream hit an empty catch, so they are dropped without logging.
        androidx.activity.l_2.g(b2.b_2.B0(pc.b_2(param, parser)).catch { })
    }
    override fun loadPage(pageIndex: Int) {
        val param = tc.l_2.a_2.c("/api/v1/Home/QueryHotRank")
        // Each page holds 20 users and is filtered by the current user id and type.
        tc.o_2.e(param, "userIdx", UserSession.id)
        tc.o_2.e(param, "pageIndex", pageIndex)
        tc.o_2.e(param, "pageSize", 20)
        tc.o_2.e(param, "type", type)
        val parser = androidx.fragment.app.a_2.e(UserProfile2::class.java, UserInfoResponse::class.java)
        // Both consumers get the same pageIndex, so success and failure apply to the page that
        // asked.
        androidx.activity.l_2.M(tc.i_2(param, parser), this).c(
            HotRankPageConsumer(this, pageIndex),
            HotRankErrorConsumer(this, pageIndex)
        )
    }
}
