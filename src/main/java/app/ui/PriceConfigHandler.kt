package app.ui

import app.listener.ItemClickCallback
import app.picker.LabelFormatter
import com.js.ll.component.fragment.SettingPriceFragment
import com.js.chat.entity.PricePlans
import com.js.chat.entity.UserSession
import com.js.ll.R
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservable
import com.rxjava.rxlife.lifeOnMain

/**
 * Supplies both the label and the click handling for each price option.
 */
class PriceConfigHandler(private val fragment: SettingPriceFragment) : LabelFormatter, ItemClickCallback {
    override fun getLabel(data: Any): String {
        val item = data as PricePlans.PriceTier
        // Options above the user's charm level get the lock strings. Type 1 uses the times strings
        // and every other type uses the minutes strings.
        return fragment.getString(
            if (item.charmLevel > UserSession.charmLevel) {
                if (item.type == 1) R.string.x_coin_times_lock else R.string.x_coin_minutes_lock
            } else {
                if (item.type == 1) R.string.x_coin_times else R.string.x_coin_minutes
            },
            item.price.formatPrice()
        )
    }

    override fun onItemClick(data: Any?) {
        val f = fragment
        val item = data as PricePlans.PriceTier
        // Same check as the label: a locked option only shows a toast and sends no request.
        if (item.charmLevel > UserSession.charmLevel) {
            R.string.this_price_lock.showToast(false)
            return
        }
        // The request is bound to the fragment's lifecycle; on success, SettingPriceConsumer gets
        // the chosen config.
        RxHttp.postForm("/api/v1/interactConfig/Update")
            .add("type", item.type)
            .add("id", item.id)
            .toObservable<String>()
            .lifeOnMain(f)
            .subscribe(SettingPriceConsumer(item, f), LoggingErrorConsumer)
    }
}
