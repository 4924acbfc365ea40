/*
 * After the server confirms a deletion, removes that comment from the matching moment in the
 * cached list and republishes the list.
 */
package app.viewmodel
import io.reactivex.rxjava3.functions.Consumer

/**
 * 删除评论成功
 */
class CommentDeleteConsumer<T : Any>(
    private val viewModel: MomentViewModel,
    private val momentId: Int,
    private val commentId: Int
) : Consumer<T> {
    override fun accept(o: T) {
        // The String body is only cast, not read; a successful response alone triggers the local
        // update.
        o as String
        val momentList = viewModel.currentList()
        for (moment in momentList) {
            if (moment.id == momentId) {
                //同步删除本地数据
                moment.delComment(commentId)
                viewModel.listLiveData.setValue(momentList)
                // Only the first moment with that id is changed; if no moment matches, nothing is
                // published.
                break
            }
        }
    }
}
