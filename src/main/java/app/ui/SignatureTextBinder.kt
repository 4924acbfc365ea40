/*
 * Sets shareText to the incoming string, or to null; any other type fails the cast.
 */
package app.ui

import app.databinding.ArticleBaseBinding

class SignatureTextBinder(private val binding: ArticleBaseBinding) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        binding.shareText.text = value as String?
    }
}
