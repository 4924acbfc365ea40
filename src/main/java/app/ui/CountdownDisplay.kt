/*
 * Shows a countdown on the code button: tick t disables the button and displays 60 - t, so tick 15
 * shows "45s".
 */
package app.ui

import app.databinding.EditFormBinding

class CountdownDisplay(private val binding: EditFormBinding) : io.reactivex.rxjava3.functions.Consumer<Long> {
    override fun accept(time: Long) {
        binding.secondText.isEnabled = false
        binding.secondText.text = "${60 - time}s"
    }
}
