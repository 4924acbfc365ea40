/*
 * Awaits the backpack response and wraps each BagGoods in its list into a new GoodsItem, in the
 * same order; an empty list gives an empty mutable list.
 */
package app.core

import com.js.chat.entity.BagGoods
import com.js.chat.entity.GoodsItem
import rxhttp.wrapper.coroutines.Await
import util.bytes.UserInfoResponse as BackpackListResponse

/**
 * 背包数据 -> 完整商品数据
 */
internal suspend fun Await<BackpackListResponse<BagGoods>>.map(): MutableList<GoodsItem> {
    val res = await()

    val goodsList = ArrayList<GoodsItem>()
    for (goodsBox in res.list) {
        goodsList.add(GoodsItem(goodsBox))
    }

    return goodsList
}
