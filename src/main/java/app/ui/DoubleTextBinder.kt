/*
 * Writes each Double into diamondNum as text. Kotlin prints a null value as "null".
 */
package app.ui

import app.databinding.ProfileBaseBinding2

class DoubleTextBinder(private val binding: ProfileBaseBinding2) : (Double?) -> Unit {
    override fun invoke(value: Double?) {
        binding.diamondNum.text = value.toString()
    }
}
