/*
 * Writes one price tier's formatted price into a row of a SettingPriceFragment's ThreeTextBinding
 * each time accept runs. The tier given at construction picks both the row and the string.
 */
package app.ui

import app.databinding.ThreeTextBinding
import com.js.ll.R
import com.js.ll.component.fragment.SettingPriceFragment
import com.js.chat.entity.PricePlans
import app.util.formatPrice
import io.reactivex.rxjava3.functions.Consumer

/**
 * 填充价格设置界面
 */
class SettingPriceConsumer<T>(
    private val priceItem: PricePlans.PriceTier,
    private val fragment: SettingPriceFragment
) : Consumer<String> {

    override fun accept(it: String) {
        // Type 1 fills firstText with the per-times string. Types 2 and 3 fill secondText and
        // thirdText with the per-minutes string. Any other type changes nothing.
        when (priceItem.type) {
            1 -> {
                (fragment.binding as ThreeTextBinding).firstText.text =
                    fragment.getString(R.string.x_coin_times, formatPrice(priceItem.price))
            }
            2 -> {
                (fragment.binding as ThreeTextBinding).secondText.text =
                    fragment.getString(R.string.x_coin_minutes, formatPrice(priceItem.price))
            }
            3 -> {
                (fragment.binding as ThreeTextBinding).thirdText.text =
                    fragment.getString(R.string.x_coin_minutes, formatPrice(priceItem.price))
            }
        }
    }
}
