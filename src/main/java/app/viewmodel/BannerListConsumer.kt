/*
 * Forwards a successful banner query result to BannerListVM, always as page 1, whatever page was
 * requested.
 */
package app.viewmodel

import com.js.chat.entity.BannerItem
import io.reactivex.rxjava3.functions.Consumer

class BannerListConsumer(private val owner: BannerListVM) : Consumer<List<BannerItem>> {
    override fun accept(it: List<BannerItem>) {
        owner.onLoadSuccess(1, it)
    }
}
