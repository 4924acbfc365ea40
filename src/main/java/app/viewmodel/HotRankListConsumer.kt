/*
 * Delivers a loaded GiftTab list to RecommendTabVM.onLoadSuccess under the page index captured
 * when the request was made.
 */
package app.viewmodel

import com.js.chat.entity.GiftTab
import io.reactivex.rxjava3.functions.Consumer

class HotRankListConsumer(private val owner: RecommendTabVM, private val pageIndex: Int) :
    Consumer<List<GiftTab>> {
    override fun accept(it: List<GiftTab>) {
        owner.onLoadSuccess(pageIndex, it)
    }
}
