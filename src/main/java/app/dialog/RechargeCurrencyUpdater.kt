/*
 * Takes a new currency balance, writes it into GiftDialog's recharge hint, and plays a fading,
 * rising "+amount" when the balance went up. Consecutive increases alternate between titleView and
 * subtitleView through fragment.catCurrencyView, so a second gain can animate while the first is
 * still fading. The balance is kept in fragment.lastAmount for the next delta, and the animation
 * sets are kept in fragment.animationSets.
 */
package app.dialog

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import app.databinding.MainTabBinding
import app.util.formatNumber
import com.js.ll.R

class RechargeCurrencyUpdater(private val fragment: GiftDialog) : (Double) -> Unit {

    override fun invoke(currency: Double) {
        val binding = fragment.mBinding as MainTabBinding
        binding.hintView.text = fragment.getString(R.string.recharge_x, formatNumber(currency))
        val delta = currency - fragment.lastAmount
        // An equal or lower balance only updates the hint and lastAmount; no animation plays.
        if (delta > 0) {
            val view = if (fragment.catCurrencyView == 0) binding.titleView else binding.subtitleView
            // Subtracting as BigDecimal avoids double rounding: going from 0.1 to 0.3 shows
            // "+0.2", not 0.19999999999999998, and trailing zeros are stripped.
            view.text = "+${(currency.toBigDecimal() - fragment.lastAmount.toBigDecimal()).stripTrailingZeros().toPlainString()}"
            val animations = fragment.animationSets
            // The two sets are built once and reused; index 0 goes with titleView and index 1 with
            // subtitleView.
            if (animations.isEmpty()) {
                for (index in 0 until 2) {
                    val animationSet = AnimationSet(true)
                    val alphaAnimation: AlphaAnimation =
                        AlphaAnimation(1.0f, 0.0f)
                    alphaAnimation.duration = 1500

                    //Animation that moves the view up on Y
                    val translateAnimation =
                        TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, -1.5f
                        )
                    translateAnimation.duration = 1500
                    val linearInterpolator = DecelerateInterpolator(2f)

                    //Add all the animation effects
                    animationSet.addAnimation(alphaAnimation)
                    animationSet.addAnimation(translateAnimation)
                    animationSet.interpolator = linearInterpolator
                    // Both parts fade to transparent while rising 1.5 view heights over 1500 ms;
                    // fillAfter leaves the view in that end state until the next start.
                    animationSet.fillAfter = true
                    animations += animationSet
                }
            }
            view.startAnimation(animations[fragment.catCurrencyView])
            // Toggles between 0 and 1, so the next increase uses the other view and its set.
            fragment.catCurrencyView = (fragment.catCurrencyView + 1) % 2
        }
        fragment.lastAmount = currency
    }
}
