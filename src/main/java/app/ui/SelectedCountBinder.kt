/*
 * Writes the size of the incoming set into followNum; any non-Set value fails the cast.
 */
package app.ui

import app.databinding.ProfileBaseBinding2

class SelectedCountBinder(private val binding: ProfileBaseBinding2) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        binding.followNum.text = (value as Set<*>).size.toString()
    }
}
