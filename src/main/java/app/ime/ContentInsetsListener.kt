package app.ime

import android.view.View
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/** Moves [views] up with the keyboard while it animates, by the part of it above the system bars. */
class ContentInsetsListener(private val views: List<View>) :
    WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP) {

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        val ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        val shift = -(ime - bars).coerceAtLeast(0).toFloat()
        views.forEach { it.translationY = shift }
        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        views.forEach { it.translationY = 0f }
    }
}
