/*
 * Turns each countdown tick into a disabled send-code label of seconds left, e.g. tick 15 shows
 * "45s".
 */
package app.ui

import app.databinding.PhoneLoginBaseBinding

class CountdownConsumer2(
    private val binding:PhoneLoginBaseBinding): io.reactivex.rxjava3.functions.Consumer<Long>{
    override fun accept(it:Long){
        binding.sendCodeText.isEnabled = false
        binding.sendCodeText.text = StringBuilder().append((60-it)).append("s").toString()
    }
}
