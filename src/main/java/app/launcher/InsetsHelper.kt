package app.launcher

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.dialog.WindowInsetsListener
import app.util.DpUtil

/**
 * Helper utility for applying WindowInsets to views
 */
object InsetsHelper {

    /** The helper itself, under the name some callers reach it by. */
    val shared: InsetsHelper get() = this

    /**
     * Apply insets to ViewGroup's padding
     * The listener starts from the container's current left, right and bottom padding
     */
    fun applyPaddingInsets(container: ViewGroup) {
        val originalPaddingLeft = container.paddingLeft
        val originalPaddingRight = container.paddingRight
        val originalPaddingBottom = container.paddingBottom

        ViewCompat.setOnApplyWindowInsetsListener(container) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(
                left = originalPaddingLeft + bars.left,
                right = originalPaddingRight + bars.right,
                bottom = originalPaddingBottom + bars.bottom
            )
            insets
        }
    }

    /**
     * Install an insets listener on ViewGroup using a 50dp offset
     */
    fun applyBottomMargin(container: ViewGroup) {
        val tabHeightPx = DpUtil.dpToPx(50f)

        ViewCompat.setOnApplyWindowInsetsListener(container, WindowInsetsListener(tabHeightPx, 1, container))
    }

    /** Pads the view's top by the status bar, keeping its own top padding. */
    fun addPaddingStatus(view: View) {
        val originalPaddingTop = view.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            v.updatePadding(top = originalPaddingTop + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }
    }
}
