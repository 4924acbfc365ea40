/*
 * Shows an age plus the result of getConstellation for a "-" separated birthday in the profile
 * title text, or a not-set message when the birthday is null or empty.
 */
package app.ui

import com.js.ll.R
import com.js.ll.component.fragment.EditProfileFragment
import app.databinding.ArticleBaseBinding
import app.fragment.getConstellation
import java.util.Calendar

class AgeTextUpdater(private val util: EditProfileFragment) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        val birthday = it as String?
        if (!birthday.isNullOrEmpty()) {
            // The birth year is the first part of the "-" separated date
            val y = Integer.valueOf(birthday.split("-").toTypedArray()[0])
            // The age is the current calendar year minus the birth year, and month and day are
            // ignored, so a birth year of 1990 read in 2024 gives 34. A non-numeric first part
            // makes Integer.valueOf throw NumberFormatException.
            val calendar = Calendar.getInstance()
            (util.binding as ArticleBaseBinding).titleText.text =
                util.getString(R.string.x_year, calendar.get(Calendar.YEAR) - y, getConstellation(birthday))
        } else {
            (util.binding as ArticleBaseBinding).titleText.text = util.getString(R.string.no_setting)
        }
    }
}
