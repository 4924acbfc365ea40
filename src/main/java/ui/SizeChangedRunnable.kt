package ui

import com.js.ll.component.view.LocalFrameLayout

/** Fits the layout's first child to the new size, after the layout pass that changed it. */
class SizeChangedRunnable(private val layout: LocalFrameLayout, private val w: Int, private val h: Int) : Runnable {
    override fun run() {
        if (layout.childCount > 0) {
            LocalFrameLayout.fitAspectRatio(layout.getChildAt(0), w, h)
        }
    }
}
