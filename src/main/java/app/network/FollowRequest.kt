package app.network

import app.core.FollowCache
import http.ResponseParser
import rxhttp.wrapper.param.RxHttp
import java.util.concurrent.Callable

/** Follows the user (type 1) or cancels the follow (type 2), on the calling thread. */
class FollowRequest(private val userIdx: Long, private val type: Int) : Callable<String> {
    override fun call(): String {
        val request = RxHttp.postJson("/api/v1/UserFans/Update").add("touidx", userIdx).add("type", type)
        return request.newCall().execute().let { ResponseParser.wrap<String>(String::class.java).onParse(it) }
            .also { FollowCache.update(userIdx, type) }
    }
}
