/*
 * On an error, shows the voice wave icon in the photo view and sets the level of the duration
 * text's start drawable to 0, if that drawable exists.
 */
package app.ui

import com.js.ll.R
import app.databinding.ProfileDetailBinding

class VoiceWaveErrorAction(private val binding: ProfileDetailBinding) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        binding.photoView.setImage(R.drawable.voice_wave_icon)
        binding.textTwentySecond.compoundDrawablesRelative[0]?.setLevel(0)
    }
}
