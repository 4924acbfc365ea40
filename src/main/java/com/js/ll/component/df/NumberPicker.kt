/*
 * Subclasses the wheel-picker library's number picker with the same edge-to-edge window setup as
 * the address picker, differing only in the argument given to the insets padding listener; the
 * base's enableMaskView hook is overridden to return false.
 */
package com.js.ll.component.df

import android.graphics.Color
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import com.github.gzuliyujiang.wheelpicker.NumberPicker as BaseNumberPicker
import album.picker.InsetsPaddingListener
import app.launcher.WindowStyleUtils

class NumberPicker(activity: FragmentActivity) : BaseNumberPicker(activity) {
    override fun enableMaskView(): Boolean = false

    init {
        // A null window skips every step below.
        window?.apply {
            WindowCompat.setDecorFitsSystemWindows(this, false)
            navigationBarColor = Color.TRANSPARENT
            WindowStyleUtils.styleWindow(this)
            // contentView is the picker's content view
            ViewCompat.setOnApplyWindowInsetsListener(this@NumberPicker.contentView, InsetsPaddingListener(1))
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
