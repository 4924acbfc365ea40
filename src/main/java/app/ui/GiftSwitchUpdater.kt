/*
 * Sets the third, fourth and fifth switches from the location, giftWall and charmLevel flags; each
 * is checked only when its value equals 1.
 */
package app.ui

import app.databinding.SwitchSettingsBaseBinding
import com.js.chat.entity.ProfileStats

class GiftSwitchUpdater(private val binding: SwitchSettingsBaseBinding) :
    (ProfileStats) -> Unit {
    override fun invoke(stats: ProfileStats) {
        binding.thirdSwitch.setChecked(stats.location == 1)
        binding.fourthSwitch.setChecked(stats.giftWall == 1)
        binding.fifthSwitch.setChecked(stats.charmLevel == 1)
    }
}
