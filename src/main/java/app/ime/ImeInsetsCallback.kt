package app.ime

import android.view.View
import android.widget.EditText
import androidx.activity.g_2
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Animation callback for the EditText that acts only when an animation ends.
 */
class ImeInsetsCallback(editText: EditText) :
    WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
    val view: View = editText

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ) = insets

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        // 8 is the IME inset type
        if ((animation.typeMask and 8) != 0)
            // The post runs after the end dispatch has returned, on the view's message queue.
            view.post(g_2(this, 13))
    }
}
