package app.animation

import android.os.Build
import android.view.ViewGroup

// Cleared once the hidden suppressLayout method turns out to be missing on older platforms
var useSuppressLayout = true

fun ViewGroup.suppressLayoutCompat(suppress: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        suppressLayout(suppress)
    } else if (useSuppressLayout) {
        try {
            suppressLayout(suppress)
        } catch (e: NoSuchMethodError) {
            // Once the method is missing, later calls below API 29 do nothing.
            useSuppressLayout = false
        }
    }
}
