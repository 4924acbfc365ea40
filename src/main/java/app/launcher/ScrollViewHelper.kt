package app.launcher

import android.widget.ScrollView

/** Lets a full-screen scroll view's last rows scroll clear of the system bars. */
object ScrollViewHelper {

    fun attach(scrollView: ScrollView) {
        scrollView.clipToPadding = false
        InsetsHelper.applyPaddingInsets(scrollView)
    }
}
