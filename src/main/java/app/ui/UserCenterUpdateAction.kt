/*
 * Fills a profile detail screen from a UserDetail: title, id, badges, level views, call prices,
 * gift wall and four verification rows. Gender decides which rows appear (stamina for gender 1,
 * prices otherwise) and which charm images are used. The charm level is drawn as a background
 * image plus one ImageView per decimal digit, reusing the child views left from the previous call.
 * Fields that a call does not touch, such as a hidden gift wall, keep their earlier state.
 */
package app.ui

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import adapter.GiftWallAdapter
import app.core.AppConfig
import app.databinding.ProfileDetailBinding
import com.js.ll.R
import com.js.ll.component.fragment.UserCenterFragment
import com.js.chat.entity.UserDetail
import util.setNickname
import app.util.drawableByName
import app.util.formatDecimal
import java.math.RoundingMode
import java.util.LinkedList
import kotlin.math.min
import app.util.dp

/**
 * 个人信息填充
 */
class UserCenterUpdateAction(
    private val fragment: UserCenterFragment,
    private val binding: ProfileDetailBinding
) : (UserDetail) -> Unit {

    @SuppressLint("SetTextI18n")
    override fun invoke(userDetail: UserDetail) {
        fragment.title2 = userDetail.userInfo.myname
        binding.textFourteenth.text = fragment.getString(R.string.id_x, userDetail.userInfo.useridx)
        binding.textEighteenth.text = fragment.getString(R.string.power_x, userDetail.sundryVm.stamina)
        val gender = userDetail.userInfo.gender
        // Stamina is shown only for gender 1; the price row further down is shown in exactly the
        // opposite case.
        binding.textEighteenth.visibility = if (gender == 1) View.VISIBLE else View.GONE
        val userInfo = userDetail.userInfo
        binding.textSeventeenth.setNickname(userInfo.myname, userInfo.useridx)
        val authentication = userDetail.authentication
        binding.imageThird.visibility =
            if (authentication?.realPerson == 1) View.VISIBLE else View.GONE
        val vipLevel = userDetail.userInfo.vipLevel
        binding.vipLevel.setLevel(vipLevel)
        binding.imageSixth.visibility =
            if (userDetail.userInfo.onlineStatus == 1) View.VISIBLE else View.GONE
        val wealthLevel = userDetail.userInfo.wealthLevel
        binding.richLevel.apply {
            visibility = if (wealthLevel > 0) View.VISIBLE else View.GONE
            setLevel(wealthLevel)
        }
        val charmLevel = userDetail.userInfo.charmLevel
        binding.charmLevel.apply {
            visibility = if (charmLevel > 0) View.VISIBLE else View.GONE
            // Level band worked example: charmLevel 0 gives 1, 25 gives 3, 75 gives 8, and 100 is
            // capped from 11 to 8.
            val level = min(charmLevel / 10 + 1, 8)
            setBackgroundResource(
                drawableByName("charm_big_${gender}_level$level")
            )
            val intArray = LinkedList<Int>()
            // Digit image set by band. For gender 0, bands 1–3 map to 1, bands 4–5 to 4, bands 6
            // and 7 stay as they are, and band 8 maps to 7. For other genders, bands 1–3 map to 1,
            // bands 4–5 to 4, and bands 6–8 map to 6.
            val drawableCategory = when (gender) {
                0 -> {
                    when {
                        level < 4 -> 1
                        level < 6 -> 4
                        level > 7 -> 7
                        else -> level
                    }
                }
                else -> {
                    when {
                        level < 4 -> 1
                        level < 6 -> 4
                        level > 6 -> 6
                        else -> level
                    }
                }
            }
            var division = charmLevel
            // push adds to the front, so the digits end up most significant first. For example,
            // 305 pushes 5, 0, 3, giving [3, 0, 5]. A charmLevel of 0 yields an empty list.
            while (division > 0) {
                intArray.push(drawableByName("charm_${gender}_level${drawableCategory}_num${division % 10}"))
                division /= 10
            }
            // Removes digit views left over from a previous, longer number.
            if (childCount > intArray.size) {
                removeViews(intArray.size, childCount - intArray.size)
            }
            intArray.forEachIndexed { index, i ->
                val childAt = getChildAt(index)
                // Existing ImageView children are reused. Otherwise a 7×9 dp image is appended
                // with a -2 dp left margin, so neighbouring digits overlap slightly.
                if (childAt is ImageView) {
                    childAt.setImageResource(i)
                } else {
                    val imageView = ImageView(context)
                    imageView.setImageResource(i)
                    val layoutParams = LinearLayout.LayoutParams(
                        7f.dp,
                        9f.dp
                    )
                    layoutParams.leftMargin = (-2f).dp
                    addView(imageView, layoutParams)
                }
            }
        }
        val sundryVm = userDetail.sundryVm
        binding.textNineteenth.apply {
            visibility = if (gender != 1) View.VISIBLE else View.GONE
            text = fragment.getString(
                R.string.voice_video_price,
                formatDecimal(sundryVm.voiceCash, RoundingMode.HALF_UP),
                formatDecimal(sundryVm.videCash, RoundingMode.HALF_UP)
            )
        }
        // The view is selected when intimacy is below AppConfig.interactionPermissionMin; for
        // example, with a minimum of 10, an intimacy of 9 selects it and 10 does not.
        binding.imageSecond.isSelected = !(userDetail.sundryVm.intimate >= AppConfig.interactionPermissionMin)

        // A null or empty gift wall leaves the section's visibility and adapter as they were.
        userDetail.giftWall.takeIf {
            //礼物不空时才显示
            !it.isNullOrEmpty()
        }?.let {
            binding.constraintSecond.visibility = View.VISIBLE
            val adapter = GiftWallAdapter(it)
            binding.recyclerSecond.adapter = adapter
        }

        // If authentication is null, every flag below is null, which is not 1, so all four rows
        // show the unverified text.
        val realPerson = authentication?.realPerson
        binding.textSixth.isSelected = realPerson == 1
        binding.textSixth.setText(
            if (realPerson == 1) R.string.real_people_authed else R.string.real_people_unauth
        )
        val realName = authentication?.realName
        binding.textFifth.isSelected = realName == 1
        binding.textFifth.setText(
            if (realName == 1) R.string.real_name_authed else R.string.real_name_unauth
        )
        val mobilePhone = authentication?.mobilePhone
        binding.textFourth.isSelected = mobilePhone == 1
        binding.textFourth.setText(
            if (mobilePhone == 1) R.string.phone_authed else R.string.phone_unauth
        )
        val weixin = authentication?.weixin
        binding.textSeventh.isSelected = weixin == 1
        binding.textSeventh.setText(
            if (weixin == 1) R.string.wx_authed else R.string.wx_unauth
        )
    }
}
