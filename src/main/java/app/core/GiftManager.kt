package app.core

import androidx.lifecycle.MutableLiveData
import com.js.chat.entity.BagGoods
import com.js.chat.entity.BagGoodsCount
import com.js.chat.entity.BagItemInfo
import com.js.chat.entity.GiftRecord
import com.js.chat.entity.GiftTab
import com.js.chat.entity.GoodsItem
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import util.bytes.UserInfoResponse as BackpackListResponse

/**
 * 礼物相关的数据管理类。
 * 用于管理礼物标签、礼物列表、背包礼物等数据的获取与缓存。
 */
object GiftManager {

    /** 所有礼物标签 */
    val giftTabs = ArrayList<GiftTab>()

    /** 所有礼物（不包括背包礼物） */
    val allGifts = ArrayList<GiftRecord>()

    /** 背包中的礼物 */
    val backpackGifts = ArrayList<GiftRecord>()

    /** 礼物标签对应的礼物列表，LiveData 用于通知更新 */
    val giftTabMap = MutableLiveData<LinkedHashMap<GiftTab, List<GiftRecord>>>()

    /**
     * Each event starts a separate refreshBagGifts, so several events close together run several
     * refreshes, each replacing the backpack contents.
     */
    init {
        // 监听背包数量变更事件
        EventBus.toObservable(BagGoodsCount::class.java)
            .b(i9.b_2.a()) // 切到主线程处理事件
            .d(EventSubscriber<BagGoodsCount> {
                GlobalScope.launch { refreshBagGifts() } // 刷新背包数据
            })

        // 监听背包道具变更事件
        EventBus.toObservable(BagItemInfo::class.java)
            .b(i9.b_2.a())
            .d(EventSubscriber<BagItemInfo> {
                GlobalScope.launch { refreshBagGifts() } // 刷新背包数据
            })
    }

    /** 查询背包礼物，失败时返回空列表 */
    internal fun initBackpack(): kc.j_2<List<GoodsItem>> {
        // The result is fetched in a suspended call by the caller, so this method returns without
        // waiting for the network.
        val param = tc.l_2.a_2.c("/api/v1/BagInfo/QueryBagInfo")
        tc.o_2.e(param, "type", 7)
        val upstream = pc.b_2<BackpackListResponse<BagGoods>>(
            param,
            androidx.fragment.app.a_2.e(BagGoods::class.java, BackpackListResponse::class.java)
        )
        // If the request fails, callers get an empty ArrayList instead of an error.
        return kc.g_2.b(kc.j_2<List<GoodsItem>> { upstream.map() }, ArrayList())
    }

    /** 根据礼物 ID 查找礼物 */
    fun findGiftById(giftId: Int?): GiftRecord? {
        // A null id means no match, so it returns null without searching.
        giftId ?: return null
        // Only allGifts is searched, so a gift that is only in backpackGifts is not found. If two
        // gifts share an id, the first one wins.
        for (item in allGifts) {
            if (item.giftId == giftId) {
                return item
            }
        }
        return null
    }

}
