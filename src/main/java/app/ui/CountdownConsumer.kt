/*
 * For each tick, disables the action text and shows the seconds left out of 60. A tick of 15
 * displays "45s". The tick value must be a Number.
 */
package app.ui

import app.databinding.FragmentBindPhoneBaseBinding
import io.reactivex.rxjava3.functions.Consumer

class CountdownConsumer<T : Any>(
    private val binding: FragmentBindPhoneBaseBinding
) : Consumer<T> {

    override fun accept(t: T) {
        val seconds = t as Number
        binding.actionText.isEnabled = false
        val countdownValue = (60 - seconds.toLong()).toString()
        binding.actionText.text = "${countdownValue}s"
    }
}
