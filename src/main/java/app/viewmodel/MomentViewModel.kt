package app.viewmodel

import android.app.Application
import app.launcher.ToastUtil
import base.BasePagedViewModel
import com.js.ll.R
import com.js.chat.entity.Moment
import com.js.chat.entity.Moment.MomentComment
import com.js.chat.entity.Moment.MomentLikeUser
import com.js.chat.entity.UserSession
import util.bytes.UserInfoResponse
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.RxHttp
import io.reactivex.rxjava3.functions.Consumer

/**
 * 动态
 */
class MomentViewModel(application: Application) : BasePagedViewModel<Moment>(application) {
    /**
     * 查询类型：0用户动态 1朋友动态
     */
    var queryType = 0

    /**
     * 查询动态的用户
     */
    var userIdx = 0L

    /**
     * Paging uses a cursor. Later pages send the id of the last loaded moment as lastId; page 1 or
     * an empty list sends 0.
     */
    override fun loadPage(pageIndex: Int) {
        var lastId = 0
        if (pageIndex > 1) {
            val momentList = currentList()
            val lastMoment = momentList.lastOrNull()
            if (lastMoment != null) {
                lastId = lastMoment.id
            }
        }
        // queryType 1 requests friend moments by cursor only. Any other value requests the moments
        // of userIdx.
        val request: RxHttp<*, *> = if (queryType == 1){
            val params = RxHttp.postJson("https://proxy.app.example/GetFollowMoments")
            params.add("lastId", lastId.toString())
            params.add("size", "20")
            params
        }else{
            val params = RxHttp.get("https://proxy.app.example/GetNewMoments")
            params.add("useridx", userIdx)
            params.add("lastId", lastId)
            params.add("size", 20)
            params
        }
        val parser = ResponseParser.of<UserInfoResponse<Moment>>(Moment::class.java, UserInfoResponse::class.java)
        ObservableCall(request, parser).lifeOnMain(this)
            .subscribe(MomentPageConsumer(this, pageIndex), ErrorForwardConsumer(this, pageIndex))
    }

    /**
     * 列表加载完成
     */
    override fun onPageLoaded(pageIndex: Int, dataList: List<Moment>) {
        //如果是第一页，就需要根据未读消息情况，填充未读消息item
        val momentList = currentList()
        // On page 1 the list is rebuilt. Only a leading item whose unreadCount is above zero is
        // kept before the new data.
        if (pageIndex == 1) {
            val item = momentList.firstOrNull()
            momentList.clear()
            if (null != item && item.unreadCount > 0) {
                momentList.add(item)
            }
        }
        momentList.addAll(dataList)
        // currentPage advances once per loaded page, even when the page is empty.
        currentPage++
        listLiveData.setValue(momentList)
    }

    /**
     * 插入新评论
     */
    fun insertComment(comment: MomentComment, momentId: Int) {
        val momentList = currentList()
        // Only the first moment with a matching id gets the comment; with no match the list is not
        // republished.
        for (moment in momentList) {
            if (moment.id == momentId) {
                moment.insertComment(comment)
                listLiveData.setValue(momentList)
                break
            }
        }
    }

    /**
     * 点赞
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun likeMoment(moment: Moment) {
        val request = RxHttp.postJson("https://proxy.app.example/MomentLike")
        request.add("useridx", UserSession.id.toString())
        request.add("momentId", moment.id.toString())
        val parser = ResponseParser.wrap<String>(typeOf<String>().javaType)
        ObservableCall(request, parser).lifeOnMain(this)
            .subscribe(LikeSuccessConsumer(moment, this), LikeFailConsumer)
    }

    /**
     * 点赞成功
     */
    class LikeSuccessConsumer<T : Any>(
        private val moment: Moment,
        private val viewModel: MomentViewModel
    ) : Consumer<T> {
        /**
         * The String response is not read; the like is applied locally without a reload.
         */
        override fun accept(o: T) {
            o as String
            // likeCount goes up once per successful request, and the current user is inserted as a
            // like user.
            moment.likeCount++
            moment.isShowLikeAnim = true
            val likeUser = MomentLikeUser()
            likeUser.userIdx = UserSession.id
            likeUser.nickname = UserSession.nickname
            likeUser.headPic = UserSession.photo
            //在本地直接插入点赞用户
            moment.insertLikeUser(likeUser)
            viewModel.listLiveData.setValue(viewModel.currentList())
            ToastUtil.show(R.string.like_success, false)
        }
    }

    /**
     * 点赞失败
     */
    object LikeFailConsumer : Consumer<Any> {
        override fun accept(o: Any) {
            o as Throwable
            app.util.showErrorToast(R.string.like_fail, o)
        }
    }

    /**
     * 移除动态
     */
    fun removeMoment(momentId: Int) {
        // Every moment with this id is removed, and the list is republished only if at least one
        // was removed.
        var remove = false
        val momentList = currentList()
        val iterator = momentList.iterator()
        while (iterator.hasNext()) {
            val moment = iterator.next()
            if (moment.id == momentId) {
                iterator.remove()
                remove = true
            }
        }
        if (remove) {
            listLiveData.setValue(momentList)
        }
    }
}
