/*
 * Pages through video special entries. Each request sends the page, the size, type, the search key
 * and the special type, and RandomPickConsumer trims the results when type is 0.
 */
package app.viewmodel

import android.app.Application
import base.BasePagedViewModel
import com.js.chat.entity.UserCard
import util.bytes.UserInfoResponse
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.RxHttp
import androidx.lifecycle.MutableLiveData

/**
 * 视频专题列表的ViewModel
 */
class VideoSpecialViewModel(app: Application) : BasePagedViewModel<UserCard>(app) {

    /**
     * Receives the isJoin flag of each successful page via postValue.
     */
    val loadingLiveData = MutableLiveData<Boolean>()
    var specialType = 0
    var searchKey: String? = null
    /**
     * 0随机选择三个幸运儿
     */
    var type = 1

    override fun loadPage(pageIndex: Int) {
        val request = RxHttp.postJson("/api/v1/VideoSpecial/QueryVideoSpecial")
        request.add("pageIndex", pageIndex)
        request.add("pageSize", 20)
        request.add("type", type)
        // searchKey is added even when it is null.
        request.add("searchKey", searchKey)
        request.add("specialType", specialType)
        val parser = ResponseParser.of<UserInfoResponse<UserCard>>(UserCard::class.java, UserInfoResponse::class.java)
        ObservableCall(request, parser).lifeOnMain(this)
            .subscribe(RandomPickConsumer(this, pageIndex), VideoSpecialErrorConsumer(this, pageIndex))
    }

}
