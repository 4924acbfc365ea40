/*
 * Drives a price wheel picker. Each PriceTier is labeled with its formatted price, and picking an
 * unlocked tier posts its type and id to the interact config endpoint. The result is handled on
 * the main thread, tied to the fragment's lifecycle.
 */
package app.ui

import app.launcher.ToastUtil
import app.util.formatPrice
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter
import com.js.ll.component.fragment.SettingPriceFragment
import com.js.chat.entity.PricePlans
import com.js.chat.entity.UserSession
import com.js.ll.R
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.RxHttp

/**
 * Supplies both the label and the pick handling for each price option.
 */
class PriceConfigHandler(private val fragment: SettingPriceFragment) : WheelFormatter, OnOptionPickedListener {
    override fun formatItem(item: Any): String {
        item as PricePlans.PriceTier
        return fragment.getString(
            if (item.charmLevel > UserSession.charmLevel) {
                if (item.type == 1) R.string.x_coin_times_lock else R.string.x_coin_minutes_lock
            } else {
                if (item.type == 1) R.string.x_coin_times else R.string.x_coin_minutes
            },
            formatPrice(item.price)
        )
    }

    override fun onOptionPicked(position: Int, item: Any?) {
        val f = fragment
        item as PricePlans.PriceTier
        // Locked tiers stop here with a toast and send no request. For example, a tier needing
        // level 5 is refused for a user at level 3.
        if (item.charmLevel > UserSession.charmLevel) {
            ToastUtil.show(R.string.this_price_lock, false)
            return
        }
        val request = RxHttp.postForm("/api/v1/interactConfig/Update")
            .add("type", item.type)
            .add("id", item.id)
        // On success, SettingPriceConsumer receives the picked tier. Errors go to
        // LoggingErrorConsumer.
        ObservableCall(request, ResponseParser.wrap<String>(String::class.java))
            .lifeOnMain(f)
            .subscribe(SettingPriceConsumer<String>(item, f), LoggingErrorConsumer)
    }
}
