/*
 * Fills the text view with a BannerConfig's rule split on | with a blank line between parts, so
 * a|b shows a, an empty line, then b; a null rule leaves it empty.
 */
package app.dialog

import app.databinding.TextBinding
import com.js.chat.entity.BannerConfig

class RuleTextBinder(private val binding: TextBinding) : Function1<BannerConfig, Unit> {

    override fun invoke(config: BannerConfig) {

        binding.textView.text = ""
        config.rule?.split(*arrayOf("|"))?.forEach {
            val textView = binding.textView
            if (textView.length() > 0) textView.append("\n\n")
            textView.append(it)
        }
    }
}
