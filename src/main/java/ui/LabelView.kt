/*
 * A ConstraintLayout that inflates label_layout and exposes the text view's text, background and
 * color, plus the image view's click as a delete action, so callers never touch the binding.
 */
package ui

import android.content.Context

import androidx.constraintlayout.widget.ConstraintLayout

import com.js.ll.R

import app.databinding.ImageTextBinding

import app.fragment.inflateBinding

class LabelView : ConstraintLayout {
    val binding = inflateBinding(R.layout.label_layout) as ImageTextBinding

    constructor(context: Context) : super(context, null, 0)

    fun getText(): String {
        return binding.textView.text.toString()
    }

    fun setOnDeleteClickListener(onClick: OnClickListener) {
        binding.imageView.setOnClickListener(onClick)
    }

    fun setText(text: String) {
        binding.textView.text = text
    }

    fun setTextBackgroundResource(res: Int) {
        binding.textView.setBackgroundResource(res)
    }

    fun setTextColor(res: Int) {
        binding.textView.setTextColor(res)
    }
}
