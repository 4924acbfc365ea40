/*
 * Reloads the backpack and replaces GiftManager.backpackGifts. It then swaps the backpack tab's
 * entry in the current gift map in place, with no new LiveData value, and posts
 * BackpackRefreshEvent.
 */
package app.core

import com.js.chat.entity.Defaults as BackpackRefreshEvent
import com.js.chat.entity.GiftRecord

/**
 * 协程任务 -> 刷新背包礼物
 */
internal suspend fun refreshBagGifts() {
    // 刷新背包数据
    val bagGifts = GiftManager.initBackpack().await() as List<GiftRecord>

    GiftManager.backpackGifts.clear()
    GiftManager.backpackGifts.addAll(bagGifts)

    val giftTabMap = GiftManager.giftTabMap.value
    val backpackTab = giftTabMap?.keys?.find { it.id == 9999 }
    if (giftTabMap != null && backpackTab != null) {
        giftTabMap[backpackTab] = bagGifts
    }

    // 通知背包已刷新
    EventBus.post(BackpackRefreshEvent)
}
