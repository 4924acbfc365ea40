/*
 * Stops the voice view animation on any error, ignoring the error itself.
 */
package app.ui

import app.databinding.ArticleBaseBinding

class ErrorDismissAction(private val binding: ArticleBaseBinding) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        binding.voiceView.stopAnimation()
    }
}
