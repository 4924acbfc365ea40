/*
 * Builds an empty-state placeholder from the empty_layout binding. It applies an icon, a title and
 * a title color read from the EmptyLayout XML attributes, and setIcon and setText can change them
 * later.
 */
package com.js.ll.component.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.IconTitleBaseBinding
import app.fragment.inflateBinding
import com.js.ll.R

class EmptyLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    val binding = inflateBinding(R.layout.empty_layout) as IconTitleBaseBinding

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.EmptyLayout)
        // Attributes are read by index: 0 is the icon, 1 the text, 2 the color. A value of -1
        // marks a missing icon and leaves the layout's own image.
        val drawableId = ta.getResourceId(0, -1)
        val text = ta.getString(1)
        val colorText: Int = ta.getColor(2, Color.parseColor("#9CA4AD"));
        ta.recycle()
        if (drawableId != -1) {
            binding.iconView.setImageResource(drawableId)
        }
        binding.titleText.run {
            // Null or empty text leaves the layout's title unchanged, while the color is applied
            // in every case.
            if (text != null && text != "") {
                setText(text)
            }
            setTextColor(colorText)
        }
    }

    fun setIcon(@DrawableRes drawableId: Int) {
        binding.iconView.setImageResource(drawableId)
    }

    fun setText(text: String) {
        binding.titleText.setText(text)
    }
}
