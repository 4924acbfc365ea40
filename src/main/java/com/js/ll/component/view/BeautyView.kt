/*
 * Inflates the beauty_view layout as a BasePictureTextBinding and exposes the text of its name
 * view as the beauty id, read fresh on each getBeautyId call.
 */
package com.js.ll.component.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.BasePictureTextBinding
import app.fragment.inflateBinding
import com.js.ll.R

class BeautyView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding = this.inflateBinding(R.layout.beauty_view) as BasePictureTextBinding

    var beautyBgId = 0

    fun getBeautyId(): String {
        return binding.nameView.text.toString()
    }
}
