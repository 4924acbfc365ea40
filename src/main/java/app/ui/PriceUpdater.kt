/*
 * Handles a loaded PricePlans value. It first stores the value on the fragment as priceConfig,
 * then shows the three prices from myPrice as formatted text. The message price uses the per-time
 * string, while voice and video both use the per-minute string.
 */
package app.ui

import app.databinding.ThreeTextBinding
import com.js.ll.R
import com.js.ll.component.fragment.SettingPriceFragment
import com.js.chat.entity.PricePlans
import app.util.formatPrice

class PriceUpdater(
    private val fragment: SettingPriceFragment,
    private val binding: ThreeTextBinding
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val pricePlans = p1 as PricePlans
        fragment.priceConfig = pricePlans
        // A missing myPrice, or a missing single price, falls back to 0.0f. For example, a null
        // myPrice formats all three texts from 0.0f.
        val imPrice = pricePlans.myPrice?.imPrice ?: 0.0f
        val voicePrice = pricePlans.myPrice?.voicePrice ?: 0.0f
        val videoPrice = pricePlans.myPrice?.videoPrice ?: 0.0f

        // Each price is passed through l_2.h with HALF_UP rounding. Voice goes to secondText,
        // video to thirdText.
        binding.firstText.text = fragment.getString(
            R.string.x_coin_times,
            formatPrice(imPrice)
        )
        binding.secondText.text = fragment.getString(
            R.string.x_coin_minutes,
            formatPrice(voicePrice)
        )
        binding.thirdText.text = fragment.getString(
            R.string.x_coin_minutes,
            formatPrice(videoPrice)
        )
    }
}
