package com.js.ll.component.df

import android.app.Activity
import android.graphics.Color
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import album.picker.InsetsPaddingListener
import app.launcher.WindowStyleUtils
import com.github.gzuliyujiang.wheelpicker.DatePicker

/** The birthday picker: year, month and day wheels in a bottom dialog drawn edge to edge. */
class DataPickerDialog(activity: Activity) : DatePicker(activity) {

    init {
        window?.apply {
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
