/*
 * Text view that applies the user_level_font asset to itself when constructed.
 */
package com.js.ll.component.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TextNumView : AppCompatTextView {

    /**
     * XML inflation path; it passes defStyleAttr 0 to the other constructor, so both paths load
     * the font.
     */
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    @SuppressLint("AppCompatCustomView")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Creates a new Typeface from assets on each construction rather than sharing one.
        val tf: Typeface = Typeface.createFromAsset(this.context.assets, "fonts/user_level_font.ttf")
        typeface = tf
    }
}
