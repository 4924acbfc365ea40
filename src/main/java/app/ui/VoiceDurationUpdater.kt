/*
 * Makes the duration text and the photo view visible and shows the album item's duration followed
 * by a double-quote mark, so 20 becomes 20".
 */
package app.ui

import androidx.core.view.isVisible
import app.databinding.ProfileDetailBinding
import com.js.chat.entity.UserAlbumItem

class VoiceDurationUpdater(private val binding: ProfileDetailBinding) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val item = p1 as UserAlbumItem
        binding.textTwentySecond.isVisible = true
        binding.textTwentySecond.text = "${item.duration}\""
        binding.photoView.isVisible = true
    }
}
