/*
 * Binds user profiles into rows with avatar, nickname, a gender badge carrying the age, and an
 * online-status label with a colored dot. Gender picks the badge drawables. One when over
 * onlineStatus picks both the label string and the dot icon.
 */
package adapter

import android.view.View
import androidx.annotation.StringRes
import app.adapter.BindingAdapter
import com.js.ll.R
import com.js.chat.entity.UserProfile2
import app.databinding.UserInfoBinding3
import util.setNickname

class PrettyAnchorAdapter(prettyAnchor: List<UserProfile2>) : BindingAdapter<UserInfoBinding3, UserProfile2>(R.layout.pretty_anchor_adapter,prettyAnchor) {

    override fun convert(holder: UserInfoBinding3, item: UserProfile2, position: Int, payloads: List<Any>): Unit = with(holder) {
        avatarView.setImage(item.smallpic)
        nameText.setNickname(item.myname, item.useridx)
        val age=item.age
        val gender=item.gender
        ageSexLayout.apply {
            // A gender other than 0 or 1 clears the background and icon, so a recycled row shows
            // no badge from the previous item.
            when {
                gender == 0 -> {
                    setBackgroundResource(R.drawable.girl_bg)
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.girl, 0, 0, 0)
                }
                gender == 1 -> {
                    setBackgroundResource(R.drawable.boy_bg)
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.boy, 0, 0, 0)
                }
                else -> {
                    setBackgroundResource(0)
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
            // An age of zero or below shows empty badge text rather than 0.
            text = if (age > 0) age.toString() else ""
        }
        val onlineStatus = item.onlineStatus
        // The status label, named ageText, is hidden for a status of zero or below, though its
        // text and icon are still set below.
        ageText.visibility = if (onlineStatus > 0) View.VISIBLE else View.GONE
        // Green is the default dot, kept for statuses 1 and 3; status 2 switches it to red, and
        // unknown statuses clear it.
        var statusIconResId = R.drawable.circle_green
        // Status 1 is online, 2 busy and 3 do not disturb; anything else, including 0 and
        // negatives, reads as offline with no dot.
        @StringRes val onlineStatusStringResId = when (onlineStatus) {
            1 -> R.string.online
            2 -> {
                statusIconResId = R.drawable.circle_red
                R.string.busy
            }
            3 -> R.string.dont_disturb
            else -> {
                statusIconResId = 0
                R.string.offline
            }
        }
        ageText.apply {
            setText(onlineStatusStringResId)
            setCompoundDrawablesWithIntrinsicBounds(statusIconResId, 0, 0, 0)
        }

    }
}
