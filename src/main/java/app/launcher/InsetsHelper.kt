package app.launcher

import android.view.ViewGroup
import app.dialog.WindowInsetsListener
import app.util.DpUtil
import k0.k0_2

/**
 * Helper utility for applying WindowInsets to views
 */
object InsetsHelper {

    val helper = LayoutHelper()

    /**
     * Apply insets to ViewGroup's padding
     * The listener starts from the container's current left, right and bottom padding
     */
    fun applyPaddingInsets(container: ViewGroup) {
        val originalPaddingLeft = container.paddingLeft
        val originalPaddingRight = container.paddingRight
        val originalPaddingBottom = container.paddingBottom

        k0_2.i_2.u(container,
            PaddingInsetsListener(container, originalPaddingLeft, originalPaddingRight, originalPaddingBottom)
        )
    }

    /**
     * Install an insets listener on ViewGroup using a 50dp offset
     */
    fun applyBottomMargin(container: ViewGroup) {
        val tabHeightPx = DpUtil.dpToPx(50f)

        k0_2.i_2.u(container, WindowInsetsListener(tabHeightPx, 1, container))
    }
}
