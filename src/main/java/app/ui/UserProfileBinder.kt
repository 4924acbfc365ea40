/*
 * Fills the profile detail views from a user's base data, rendering each line as a formatted
 * string resource in HTML. Height and weight are always written. Constellation and age come from
 * the birthday, while city, profession, living state, emotional state, dating demand and signature
 * each show their view only when present. Views are only made visible here and never hidden, so a
 * missing field leaves its view as it was.
 */
package app.ui

import android.view.View
import android.text.Html
import app.databinding.ProfileDetailBinding
import app.fragment.getConstellation
import com.js.ll.component.fragment.UserCenterFragment
import com.js.chat.entity.UserDetail
import java.util.Calendar

class UserProfileBinder(private val fragment: UserCenterFragment, private val binding: ProfileDetailBinding) : (UserDetail.UserBase) -> Unit {
    override fun invoke(user: UserDetail.UserBase) {
        binding.textThirteenth.text = Html.fromHtml(fragment.getString(com.js.ll.R.string.height_x, user.height))
        val weight = Html.fromHtml(fragment.getString(com.js.ll.R.string.weight_x, user.weight))
        binding.textTwentyThird.text = weight
        val birthday = user.birthday
        if (birthday != null) {
            // Only the date part goes to getConstellation; a trailing " 00:00:00" time is stripped
            // when present.
            val constellation = getConstellation(birthday.removeSuffix(" 00:00:00"))
            val spanned = Html.fromHtml(fragment.getString(com.js.ll.R.string.constellation_x, constellation))
            binding.textNinth.text = spanned
            val arr = arrayOf("-")
            // The text before the first "-" is taken as the birth year.
            var split = birthday.split(*arr)
            // Birth year, or -1 when it can't be read
            var num: Int
            // A non-numeric first part, such as "abc", leaves num at -1 through the catch.
            try {
                var str = split.firstOrNull() as String?
                num = if (str != null) {
                    Integer.parseInt(str)
                } else {
                    -1
                }
            } catch (e: Throwable) {
                num = -1
            }
            // Age shows only for a positive year; otherwise its view keeps its current state.
            if (num > 0) {
                // Calendar field 1 is YEAR, so the age is a plain difference of years that ignores
                // month and day.
                val i = Calendar.getInstance().get(1) - num
                val textView2 = binding.textThird
                textView2.visibility = View.VISIBLE
                val spanned2 = Html.fromHtml(fragment.getString(com.js.ll.R.string.age_x, i))
                textView2.text = spanned2
            }
        }
        val city = user.city
        // City needs a non-blank value, but the fields below only need to be non-null, so an empty
        // string still shows its view.
        if (!city.isNullOrBlank()) {
            val textView3 = binding.textEighth
            textView3.visibility = View.VISIBLE
            textView3.text = Html.fromHtml(fragment.getString(com.js.ll.R.string.city_x, city))
        }
        var professional: String? = user.professional
        if (professional != null) {
            val textView4 = binding.textTwentieth
            textView4.visibility = View.VISIBLE
            val spanned4 = Html.fromHtml(fragment.getString(com.js.ll.R.string.professional_x, professional))
            textView4.text = spanned4
        }
        var live: String? = user.live
        if (live != null) {
            val textView5 = binding.textSixteenth
            textView5.visibility = View.VISIBLE
            val spanned5 = Html.fromHtml(fragment.getString(com.js.ll.R.string.live_status_x, live))
            textView5.text = spanned5
        }
        var emoState: String? = user.emoState
        if (emoState != null) {
            val textView6 = binding.textEleventh
            textView6.visibility = View.VISIBLE
            val spanned6 = Html.fromHtml(fragment.getString(com.js.ll.R.string.emo_statuc_x, emoState))
            textView6.text = spanned6
        }
        var datingDemand: String? = user.datingDemand
        if (datingDemand != null) {
            val textView7 = binding.textTenth
            textView7.visibility = View.VISIBLE
            val spanned7 = Html.fromHtml(fragment.getString(com.js.ll.R.string.dating_demand_x, datingDemand))
            textView7.text = spanned7
        }
        var user4 = user.signature
        if (user4 != null) {
            val textView8 = binding.textTwentyFirst
            textView8.visibility = View.VISIBLE
            // The signature is set as plain text, without a string resource or HTML.
            textView8.text = user4
        }
        return
    }
}
