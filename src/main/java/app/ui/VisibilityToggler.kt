/*
 * Shows the first-recharge icon for true. For false it sets the icon to GONE, removing it from
 * layout.
 */
package app.ui

import android.view.View
import app.databinding.ProfileBaseBinding2

class VisibilityToggler(private val binding: ProfileBaseBinding2) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        binding.firstRechargeIcon.visibility = if (it) View.VISIBLE else View.GONE
    }
}
