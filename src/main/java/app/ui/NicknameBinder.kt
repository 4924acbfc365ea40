/*
 * Writes the given string into the input field, replacing its current text.
 */
package app.ui

import app.databinding.InputFieldBinding

class NicknameBinder(private val binding: InputFieldBinding) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        binding.input.setText(p1)
    }
}
