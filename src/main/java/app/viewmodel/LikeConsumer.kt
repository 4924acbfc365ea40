/*
 * Applies a successful like to the Moment locally without refetching, mutating the shared item in
 * place before republishing it.
 */
package app.viewmodel

import com.js.chat.entity.Moment
import com.js.chat.entity.UserSession
import io.reactivex.rxjava3.functions.Consumer
import app.launcher.ToastUtil

/** 点赞成功后更新动态数据：赞数 +1、追加自己的点赞用户，再推送到 [MomentVm.momentLiveData]。 */
class LikeConsumer(
    /** 待更新的动态数据。 */
    private val item: Moment,
    /** 关联 ViewModel，用于推送动态 LiveData。 */
    private val owner: MomentVm
) : Consumer<String> {
    override fun accept(it: String) {
        item.likeCount += 1
        item.isShowLikeAnim = true
        val like = Moment.MomentLikeUser()
        like.userIdx = UserSession.id
        like.nickname = UserSession.nickname
        like.headPic = UserSession.photo
        item.insertLikeUser(like)
        // setValue must be called on the main thread, so this consumer has to run on the main
        // scheduler.
        owner.momentLiveData.setValue(item)
        ToastUtil.show("点赞成功", false)
    }
}
