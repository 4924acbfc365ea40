package app.ui

import androidx.activity.l_2
import app.databinding.PostEditBaseBinding
import m9.b_2
import app.ext.logError

/**
 * Logs the error with l_2.a0, then clears the text and image. The value must be a Throwable, or
 * the cast throws ClassCastException.
 */
class ErrorResetConsumer<T>(private val binding: PostEditBaseBinding) : b_2<T> {
    override fun accept(t: T) {
        logError(t as Throwable)
        binding.textView1.setText("")
        binding.pictureView.setImageDrawable(null)
    }
}
