/*
 * Fills the banner header once a list of items arrives. It makes the banner visible and gives it a
 * picture adapter over that list, a scale-in page transformer and a rectangle indicator. Banner
 * clicks go to a dispatcher holding the owner and the same list.
 */
package app.ui

import android.view.View
import app.database.CallbackDispatcher
import app.databinding.BannerHeaderBinding
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.transformer.ScaleInTransformer
import adapter.PictureBannerAdapter

class BannerBinder(private val binding: BannerHeaderBinding, private val owner: SquareFragment) :
    (List<Any>) -> Unit {

    override fun invoke(list: List<Any>) {
        binding.run {
            banner.visibility = View.VISIBLE

            banner.apply {
                val bannerAdapter = PictureBannerAdapter<com.js.chat.entity.ImageSource>(list)
                setAdapter(bannerAdapter).setPageTransformer(ScaleInTransformer())
                setIndicator(RectangleIndicator(binding.root.context))
                setOnBannerListener(CallbackDispatcher(10, owner, list))
            }
        }
    }
}
