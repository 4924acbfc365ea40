/*
 * Rebuilds the profile's label chips inside constraintSecond and its Flow helper. The section is
 * shown when there are labels or the profile belongs to the signed-in user, and old chips
 * referenced by the Flow are removed before one LabelView is added per label.
 */
package app.ui

import android.graphics.Color
import android.view.View
import app.databinding.ProfileDetailBinding
import com.js.chat.entity.LabelItem
import com.js.chat.entity.UserSession
import com.js.ll.R
import com.js.ll.component.fragment.UserCenterFragment
import ui.LabelView

class UserLabelUpdater(
    private val fragment: UserCenterFragment,
    private val binding: ProfileDetailBinding
) : (List<LabelItem>?) -> Unit {
    override fun invoke(chips: List<LabelItem>?) {
        val userDetail = fragment.viewModel.userCard.value
        // 性别
        val sex = userDetail?.userInfo?.gender ?: 1
        val id = fragment.viewModel.userId
        // Otherwise nothing changes, so chips and visibility from an earlier call stay as they
        // were.
        if (chips?.isNotEmpty() == true || id == UserSession.id) {
            binding.constraintSecond.visibility = View.VISIBLE
            if (id == UserSession.id) {
                binding.imageSecond.visibility = View.VISIBLE
                // On the user's own profile, the prompt button and text appear only while there
                // are no labels.
                binding.buttonSecondary.visibility = if (chips?.isNotEmpty() == true) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                binding.textSecond.visibility = if (chips?.isNotEmpty() == true) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            val flow = binding.flowSecond
            for (index in flow.referencedIds) {
                val view = binding.constraintSecond.findViewById<View>(index)
                binding.constraintSecond.removeView(view)
                flow.removeView(view)
            }
            chips?.forEach {
                val localeItem = LabelView(fragment.requireContext())
                // Only gender 1 gets the alternate background and the #58A1FF text colour; others
                // keep the LabelView defaults.
                if (sex == 1) {
                    localeItem.setTextBackgroundResource(R.drawable.label_view_bg1)
                    localeItem.setTextColor(Color.parseColor("#58A1FF"))
                }
                localeItem.setText(it.labelName)
                // Flow tracks its children by id, so each chip needs a fresh one.
                localeItem.id = View.generateViewId()
                binding.constraintSecond.addView(localeItem)
                flow.addView(localeItem)
            }
        }
    }
}
