package com.js.ll.component.df

import android.graphics.Color
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import album.picker.InsetsPaddingListener
import app.launcher.WindowStyleUtils
import com.github.gzuliyujiang.wheelpicker.DatePicker

/** The birthday picker of the profile editor, styled like the other pickers of this folder. */
class DataPickerDialog(activity: FragmentActivity) : DatePicker(activity) {
    override fun enableMaskView(): Boolean = false

    init {
        window?.apply {
            // Edge-to-edge drawing puts the system bars over the content, so the insets listener
            // must pad it.
            WindowCompat.setDecorFitsSystemWindows(this, false)
            navigationBarColor = Color.TRANSPARENT
            WindowStyleUtils.styleWindow(this)
            ViewCompat.setOnApplyWindowInsetsListener(this@DataPickerDialog.contentView, InsetsPaddingListener(3))
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
