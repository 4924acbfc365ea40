/*
 * Applies bag quantity events to the gift panel and hides its badge. For each pager holding bag
 * props, accept scans its RecyclerView pages for the prop whose goodsId equals bagId, stores the
 * new count, then refreshes that row or removes it. run is the Action fired by the dialog's
 * two-second badge timer.
 */
package app.dialog

import adapter.ItemListAdapter
import android.view.View
import io.reactivex.rxjava3.functions.Consumer
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MainTabBinding
import com.js.chat.entity.BagGoodsCount
import com.js.chat.entity.GoodsItem as PropGift
import io.reactivex.rxjava3.functions.Action
import ui.GridPagerView

class BagUpdateObserver(private val dialog: GiftDialog) : Consumer<BagGoodsCount>, Action {
    override fun accept(propUpdate: BagGoodsCount) {
        val pages = dialog.pagerViews
        for (pager in pages) {
            val items = pager.items
            // Only pagers that are empty or hold bag props are affected
            if (items.isNotEmpty() && items.first() !is PropGift) continue
            val views = pager.pages
            var adapter: ItemListAdapter? = null
            var index = -1
            var gift: PropGift? = null
            for (view in views) {
                val candidate = (view as? RecyclerView)?.adapter as? ItemListAdapter
                if (candidate != null) {
                    val list = candidate.dataList ?: continue
                    // indexOfFirst gives -1 when this page lacks the prop, so the scan moves on to
                    // the next page.
                    index = list.indexOfFirst { it is PropGift && it.goodsId == propUpdate.bagId }
                    if (index != -1) {
                        adapter = candidate
                        gift = list[index] as PropGift
                        break
                    }
                }
            }
            if (index >= 0 && gift != null && adapter != null) {
                gift.goodsCount = propUpdate.goodsNum
                if (gift.goodsCount > 0) {
                    adapter.notifyItemChanged(index)
                } else {
                    items.remove(gift)
                    val list = adapter.dataList!!
                    // Removing the only row would leave an empty page, so the pager is rebuilt
                    // from the shortened items and sent back to page 0; a page holding one prop
                    // whose count drops to 0 takes this path.
                    if (list.size == 1) {
                        pager.buildPages(items)
                        pager.pageChangeListener?.onPageSelected(0)
                    } else {
                        list.removeAt(index)
                        adapter.notifyItemRemoved(index)
                    }
                }
            }
            // This check runs once per pager, so any used-up bag item clears the dialog's
            // selection, even when no row matched.
            if (propUpdate.bagId > 0 && propUpdate.goodsNum <= 0) {
                dialog.selectedGift = null
            }
        }
    }

    override fun run() {
        (dialog.mBinding as MainTabBinding).badgeView.visibility = View.INVISIBLE
    }
}
