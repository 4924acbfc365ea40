/*
 * Removes a deleted comment from the displayed moment only if it is still the moment with
 * momentId, then republishes it; otherwise nothing changes.
 */
package app.viewmodel

import io.reactivex.rxjava3.functions.Consumer

class RemoveCommentConsumer(
    private val owner: MomentVm,
    private val momentId: Int,
    private val commentId: Int
) : Consumer<String> {
    override fun accept(it: String) {
        owner.momentLiveData.value?.let { mm ->
            if (mm.id == momentId) {
                mm.delComment(commentId)
                owner.momentLiveData.setValue(mm)
            }
        }
    }
}
