package app.ui

import app.databinding.PhoneLoginBaseBinding

class CountdownConsumer2(
    private val binding:PhoneLoginBaseBinding): m9.b_2<Long>{
    override fun accept(it:Long){
        binding.sendCodeText.isEnabled = false
        // it counts elapsed ticks from 60, so 15 shows "45s"; the button stays disabled.
        binding.sendCodeText.text = StringBuilder().append((60-it)).append("s").toString()
    }
}
