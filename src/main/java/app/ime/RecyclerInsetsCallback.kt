/*
 * Lifts a list while the keyboard animates. On each frame it takes the IME insets minus the system
 * bar insets and clamps each side at zero. It then moves the list up by however much that exceeds
 * the gap between the parent's height and the list's height. onEnd clears the translation and the
 * stored heights so the next animation measures again.
 */
package app.ime

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.js.ll.component.view.LoadMoreRecyclerView
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class RecyclerInsetsCallback(rv: LoadMoreRecyclerView) :
    WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
    val recyclerView: RecyclerView = rv
    // system bars
    val persistentInsetTypes: Int = 7
    // IME
    val deferredInsetTypes: Int = 8
    val parentView: View = rv.parent as View
    /**
     * Int.MIN_VALUE means not measured yet: the first onProgress frame reads the real height, and
     * onEnd puts the marker back.
     */
    var parentHeight: Int = Int.MIN_VALUE
    var recyclerHeight: Int = Int.MIN_VALUE

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        val deferred = insets.getInsets(deferredInsetTypes)
        val persistent = insets.getInsets(persistentInsetTypes)
        val diff = Insets.of(
            deferred.left - persistent.left,
            deferred.top - persistent.top,
            deferred.right - persistent.right,
            deferred.bottom - persistent.bottom
        )
        val types = Insets.of(
            maxOf(diff.left, 0),
            maxOf(diff.top, 0),
            maxOf(diff.right, 0),
            maxOf(diff.bottom, 0)
        )

        // Heights are read only on the first frame, so every later frame of the same animation
        // uses the same gap.
        if (parentHeight == Int.MIN_VALUE)
            parentHeight = parentView.height
        if (recyclerHeight == Int.MIN_VALUE)
            recyclerHeight = recyclerView.height

        // Shift up by the inset that exceeds the space the parent leaves below the list
        recyclerView.translationY =
            -(types.bottom - types.top - (parentHeight - recyclerHeight)).coerceAtLeast(0)
                .toFloat()

        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        recyclerView.translationY = 0f
        parentHeight = Int.MIN_VALUE
        recyclerHeight = Int.MIN_VALUE
    }
}
