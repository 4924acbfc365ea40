/*
 * Hands each received remark list to the view model as list type 1's items.
 */
package app.viewmodel

import com.js.chat.entity.UserRemark
import io.reactivex.rxjava3.functions.Consumer

class BehaviorListObserver(private val behaviorVm: BehaviorVm) : Consumer<List<UserRemark>> {
    override fun accept(t: List<UserRemark>) {
        behaviorVm.setItems(1, t)
    }
}
