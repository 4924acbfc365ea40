/*
 * Builds the gift panel data. It loads the gift tabs first, then fetches all gifts and the
 * backpack in parallel in the given scope and refills GiftManager's lists. It then groups the
 * gifts by tab into an ordered map, appends a backpack tab last and publishes the map. A failed
 * request falls back to an empty list, so a map is published either way.
 */
package app.core

import app.util.AppContextHolder
import com.js.ll.R
import com.js.chat.entity.GiftRecord
import com.js.chat.entity.GiftTab
import kotlinx.coroutines.CoroutineScope
import http.ResponseParser
import rxhttp.async
import rxhttp.onErrorReturnItem
import rxhttp.wrapper.coroutines.CallAwait
import rxhttp.wrapper.param.RxHttp

/**
 * 协程任务 -> 礼物信息初始化
 */
internal suspend fun CoroutineScope.initGiftTab() {
    // 获取标签数据
    val tabs = CallAwait(
            RxHttp.postJson("/api/v1/GiftTab/Query"),
            ResponseParser.of<List<GiftTab>>(GiftTab::class.java, List::class.java)
        ).onErrorReturnItem(ArrayList<GiftTab>()).await() as List<GiftTab>

    GiftManager.giftTabs.clear()
    GiftManager.giftTabs.addAll(tabs)

    // Started with async so this request and the backpack query run together; the tabs are awaited
    // before them because the grouping below needs them.
    val allGiftDef = CallAwait(
                RxHttp.postJson("/api/v1/GiftList/Query"),
                ResponseParser.of<List<GiftRecord>>(GiftRecord::class.java, List::class.java)
            ).onErrorReturnItem(ArrayList<GiftRecord>()).async(this)

    val backpackGiftDef = GiftManager.initBackpack().async(this)

    // 暂停协程当前任务，等待两个任务全部执行完毕
    val allGifts = allGiftDef.await() as List<GiftRecord>
    val backpackGifts = backpackGiftDef.await() as List<GiftRecord>

    GiftManager.backpackGifts.clear()
    GiftManager.backpackGifts.addAll(backpackGifts)

    GiftManager.allGifts.clear()
    GiftManager.allGifts.addAll(allGifts)

    val giftTabMap = LinkedHashMap<GiftTab, List<GiftRecord>>()
    for (tab in GiftManager.giftTabs) {
        giftTabMap[tab] = ArrayList<GiftRecord>()
    }

    // Each gift goes to the first tab with a matching id. A gift whose tabId matches no tab is
    // dropped, e.g. tabId 5 when the tabs are 1 and 2.
    for (gift in allGifts) {
        for (tag in GiftManager.giftTabs) {
            if (gift.tabId == tag.id) {
                (giftTabMap[tag]!! as MutableList<GiftRecord>).add(gift)
                break
            }
        }
    }

    // 加入背包 Tag Tab
    val backpack = GiftTab(9999, AppContextHolder.getApplication().getString(R.string.backpack))
    // The map holds GiftManager.backpackGifts itself, not a copy; refreshBagGifts later finds this
    // tab again by id 9999.
    giftTabMap[backpack] = GiftManager.backpackGifts

    GiftManager.giftTabMap.value = giftTabMap
}
