/*
 * Turns the switch on only when the value is exactly 1; null or any other number turns it off.
 */
package app.ui

import app.databinding.SwitchSettingsBaseBinding

class SwitchStateBinder(private val binding: SwitchSettingsBaseBinding) : (Int?) -> Unit {
    override fun invoke(it: Int?) {
        binding.secondSwitch.isChecked = it == 1
    }
}
