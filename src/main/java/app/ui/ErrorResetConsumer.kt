/*
 * On an RxJava error, logs it, then clears the post editor's text field and picture.
 */
package app.ui

import app.databinding.PostEditBaseBinding
import io.reactivex.rxjava3.functions.Consumer
import app.ext.logError

class ErrorResetConsumer<T>(private val binding: PostEditBaseBinding) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        logError(t)
        binding.textView1.setText("")
        binding.pictureView.setImageDrawable(null)
    }
}
