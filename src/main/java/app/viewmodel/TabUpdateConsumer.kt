/*
 * On a successful label save, publishes items to the LiveData chosen by tab, then calls next.
 */
package app.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import com.js.chat.entity.LabelItem

class TabUpdateConsumer(
    private val tab: Int,
    private val owner: UserCenterVm,
    private val items: List<LabelItem>,
    private val next: Consumer<String>
) : Consumer<String> {
    override fun accept(it: String) {
        // Any tab besides 1 or 2 skips posting but still calls next.
        when (tab) {
            1 -> owner.primaryLabels
            2 -> owner.secondaryLabels
            else -> null
        }?.postValue(items)
        next.accept(it)
    }
}
