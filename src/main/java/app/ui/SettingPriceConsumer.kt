package app.ui

import app.databinding.ThreeTextBinding
import com.js.ll.R
import com.js.ll.component.fragment.SettingPriceFragment
import com.js.chat.entity.PricePlans
import java.math.RoundingMode

/**
 * 填充价格设置界面
 */
class SettingPriceConsumer<T>(
    private val priceItem: PricePlans.PriceTier,
    private val fragment: SettingPriceFragment
) : m9.b_2<String> {

    /**
     * The emitted string is unused and the tier type alone picks the row. Type 1 fills the first
     * text as a per-time price, types 2 and 3 fill the second and third as per-minute prices. Any
     * other type changes nothing.
     */
    override fun accept(it: String) {
        when (priceItem.type) {
            1 -> {
                (fragment.binding as ThreeTextBinding).firstText.text =
                    fragment.getString(R.string.x_coin_times, androidx.activity.l_2.h(priceItem.price, RoundingMode.HALF_UP))
            }
            2 -> {
                (fragment.binding as ThreeTextBinding).secondText.text =
                    fragment.getString(R.string.x_coin_minutes, androidx.activity.l_2.h(priceItem.price, RoundingMode.HALF_UP))
            }
            3 -> {
                (fragment.binding as ThreeTextBinding).thirdText.text =
                    fragment.getString(R.string.x_coin_minutes, androidx.activity.l_2.h(priceItem.price, RoundingMode.HALF_UP))
            }
        }
    }
}
