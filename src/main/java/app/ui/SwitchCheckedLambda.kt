/*
 * Turns the first switch on only for the value 1; null or any other value turns it off.
 */
package app.ui

import app.databinding.SwitchSettingsBaseBinding

class SwitchCheckedLambda(private val binding: SwitchSettingsBaseBinding) : (Int?) -> Unit {

    override fun invoke(integer: Int?) {
        binding.firstSwitch.isChecked = integer == 1
    }

}
