/*
 * Stateless like-failure handler passing a fixed message and the error to showErrorToast.
 */
package app.viewmodel

import app.util.showErrorToast
import io.reactivex.rxjava3.functions.Consumer

/** 点赞失败时按「点赞失败」处理错误的静态消费者。 */
object LikeErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        showErrorToast("点赞失败", it)
    }
}
