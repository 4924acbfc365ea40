/*
 * Receives a list of album images as an untyped callback value, drops entries whose imgUrl is null
 * or blank, and fills the profile banner with what remains. If nothing is left, one placeholder
 * item is added, so the banner is always given at least one page.
 */
package app.ui

import adapter.AlbumBannerAdapter
import app.database.CallbackDispatcher
import app.databinding.ProfileDetailBinding
import com.js.ll.component.fragment.UserCenterFragment
import com.js.chat.entity.ImageSource
import com.js.chat.entity.UserAlbumItem
import com.js.chat.entity.UserSession
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.transformer.ScaleInTransformer

class BannerUpdater(
    private val fragment: UserCenterFragment,
    private val binding: ProfileDetailBinding
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val list = p1 as List<ImageSource>
        val images = list.filter {
            !it.imgUrl.isNullOrBlank()
        }.toMutableList()

        if (images.isEmpty()) {
            images.add(UserAlbumItem().apply {
                // The placeholder uses the session photo when the viewed profile belongs to the
                // logged-in user. Otherwise it uses the loaded card's bigpic, which is null if the
                // card value or its userInfo is not there yet.
                setImgURL(if (UserSession.id == fragment.viewModel.userId) {
                    UserSession.photo
                } else {
                    fragment.viewModel.userCard.value?.userInfo?.bigpic
                })
            })
        }
        // The adapter and the click dispatcher each get their own ArrayList copy of the images, so
        // a change to one list does not show in the other.
        binding.banner.setAdapter(AlbumBannerAdapter(ArrayList(images)))
            .setPageTransformer(ScaleInTransformer())
            .setIndicator(RectangleIndicator(fragment.requireContext()))
            .setOnBannerListener(CallbackDispatcher(0, fragment, ArrayList(images)))
    }
}
