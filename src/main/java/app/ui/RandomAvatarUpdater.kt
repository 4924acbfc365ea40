/*
 * Used when the fill-info fragment has no default photo, meaning it is null or blank, and the
 * binding's position is 1. It then takes a random avatar for that position from the pool, keeps
 * its URL on the fragment and shows it in the picture view.
 */
package app.ui

import com.js.chat.entity.AvatarPool
import app.databinding.PostEditBinding

class RandomAvatarUpdater(private val fillInfoFragment: FillInfoFragment, private val binding: PostEditBinding) : kotlin.jvm.functions.Function1<AvatarPool, Unit>  {
    override fun invoke(p1: AvatarPool) {
        val defaultPhoto = fillInfoFragment.defaultPhoto
        if (defaultPhoto == null || defaultPhoto.isBlank()) {
            val position = binding.position
            if (position == 1) {
                fillInfoFragment.randomAvatarUrl =
                    p1.randomAvatar(position)
                binding.pictureView.setImage(fillInfoFragment.randomAvatarUrl)
            }
        }
    }
}
