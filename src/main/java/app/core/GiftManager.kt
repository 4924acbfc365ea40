package app.core

import androidx.lifecycle.MutableLiveData
import com.js.chat.entity.BagGoods
import com.js.chat.entity.BagGoodsCount
import com.js.chat.entity.BagItemInfo
import com.js.chat.entity.GiftRecord
import com.js.chat.entity.GiftTab
import com.js.chat.entity.GoodsItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import http.ResponseParser
import rxhttp.onErrorReturnItem
import rxhttp.wrapper.param.RxHttp
import rxhttp.await.LambdaAwaitable
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.coroutines.CallAwait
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
    @JvmField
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
            .observeOn(AndroidSchedulers.mainThread()) // 切到主线程处理事件
            .subscribe {
                refreshBackpack() // 刷新背包数据
            }

        // 监听背包道具变更事件
        EventBus.toObservable(BagItemInfo::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                refreshBackpack() // 刷新背包数据
            }
    }

    /**
     * Loads the tabs, the gifts and the backpack into [giftTabMap] (the post-login bootstrap, and
     * a gift panel that finds no gifts, ask for it). Runs on the main thread, which sets the value.
     */
    @JvmStatic
    fun requestInit() {
        GlobalScope.launch(Dispatchers.Main) { initGiftTab() }
    }

    /** Reloads the backpack and posts BackpackRefreshEvent when done. */
    @JvmStatic
    fun refreshBackpack() {
        GlobalScope.launch(Dispatchers.Main) { refreshBagGifts() }
    }

    /** 查询背包礼物，失败时返回空列表 */
    internal fun initBackpack(): Await<List<GoodsItem>> {
        // The result is fetched in a suspended call by the caller, so this method returns without
        // waiting for the network.
        val param = RxHttp.postJson("/api/v1/BagInfo/QueryBagInfo")
        param.add("type", 7)
        val upstream = CallAwait<BackpackListResponse<BagGoods>>(
            param,
            ResponseParser.of<BackpackListResponse<BagGoods>>(BagGoods::class.java, BackpackListResponse::class.java)
        )
        // If the request fails, callers get an empty ArrayList instead of an error.
        return LambdaAwaitable<List<GoodsItem>> { upstream.map() }.onErrorReturnItem(ArrayList())
    }

    /** 根据礼物 ID 查找礼物 */
    @JvmStatic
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
