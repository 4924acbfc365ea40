/*
 * Fills the profile text views from a UserBase. Height and weight go through cm and kg format
 * strings, the city is set directly, and five optional fields are written only when they are
 * non-null.
 */
package app.ui

import com.js.ll.R
import com.js.chat.entity.UserDetail
import com.js.ll.component.fragment.EditProfileFragment
import app.databinding.ArticleBaseBinding

class ProfileInfoUpdater(
    private val fragment: EditProfileFragment,
    private val binding: ArticleBaseBinding
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val userBase = p1 as UserDetail.UserBase
        binding.descText.text = fragment.getString(R.string.x_cm, userBase.height)
        binding.footerText.text = fragment.getString(R.string.x_kg, userBase.weight)
        binding.timeText.text = userBase.city
        // A null field leaves whatever text the view already showed, so a value from an earlier
        // emission stays on screen.
        userBase.professional?.let {
            binding.replyText.text = it
        }
        userBase.hometown?.let {
            binding.locationText.text = it
        }
        userBase.live?.let {
            binding.dateText.text = it
        }
        userBase.emoState?.let {
            binding.tagText.text = it
        }
        userBase.datingDemand?.let {
            binding.priceText.text = it
        }
    }
}
