/*
 * Shows the price as text. A null price displays the word "null".
 */
package app.ui

import app.databinding.ListDetailBinding

class PriceTextUpdater(
    private val binding: ListDetailBinding
) : (Double?) -> Unit {
    override fun invoke(price: Double?) {
        binding.text1.text = price.toString()
    }
}
