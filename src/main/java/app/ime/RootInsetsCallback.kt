package app.ime

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * The chat's input area pads itself for the system bars and the keyboard. While the keyboard
 * animates, the keyboard part is left out and the views that the content and list callbacks move
 * follow it instead; once it ends the padding takes over again.
 */
class RootInsetsCallback :
    WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE), OnApplyWindowInsetsListener {
    private var view: View? = null
    private var lastInsets: WindowInsetsCompat? = null
    private var deferred = false

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        view = v
        lastInsets = insets
        val types = if (deferred) WindowInsetsCompat.Type.systemBars()
        else WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
        val typeInsets = insets.getInsets(types)
        v.setPadding(typeInsets.left, typeInsets.top, typeInsets.right, typeInsets.bottom)
        return WindowInsetsCompat.CONSUMED
    }

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        if (animation.typeMask and WindowInsetsCompat.Type.ime() != 0) deferred = true
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ) = insets

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        if (deferred && animation.typeMask and WindowInsetsCompat.Type.ime() != 0) {
            deferred = false
            val v = view
            val insets = lastInsets
            if (v != null && insets != null) ViewCompat.dispatchApplyWindowInsets(v, insets)
        }
    }
}
