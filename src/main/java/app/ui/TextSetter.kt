/*
 * A function object that writes the given string into the binding's name text field.
 */
package app.ui

import app.databinding.ProfileBaseBinding2

class TextSetter(private val binding: ProfileBaseBinding2) : (String) -> Unit {
    override fun invoke(text: String) {
        binding.nameText.setText(text)
    }
}
