/*
 * Puts a possibly null string into the binding's status text view each time it is invoked.
 */
package app.ui

import app.databinding.ArticleBaseBinding

class TextSetter2(@JvmField val binding: ArticleBaseBinding):(String?)->Unit {

    override fun invoke(it:String?) {
        binding.statusText.setText(it)
    }
}
