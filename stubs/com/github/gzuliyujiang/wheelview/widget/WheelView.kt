// Stand-in for AndroidPicker's WheelView, on the platform's NumberPicker wheel: it shows its items
// through the formatter (else their text) and tells its listener the position and item picked.
package com.github.gzuliyujiang.wheelview.widget

import android.content.Context
import android.widget.NumberPicker
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter

open class WheelView(context: Context) : NumberPicker(context) {
    private var items: List<*> = emptyList<Any>()
    private var formatter: WheelFormatter? = null
    var onItemSelected: ((Int, Any?) -> Unit)? = null

    init {
        wrapSelectorWheel = false
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        setOnValueChangedListener { _, _, position -> onItemSelected?.invoke(position, currentItem) }
    }

    val currentPosition: Int get() = value

    val currentItem: Any? get() = items.getOrNull(value)

    fun setFormatter(formatter: WheelFormatter?) {
        this.formatter = formatter
        setData(items)
    }

    fun setData(data: List<*>?) {
        val position = value
        items = data ?: emptyList<Any>()
        displayedValues = null
        minValue = 0
        maxValue = (items.size - 1).coerceAtLeast(0)
        displayedValues = if (items.isEmpty()) null
        else items.map { item -> item?.let { formatter?.formatItem(it) ?: it.toString() } ?: "" }.toTypedArray()
        value = position.coerceAtMost(maxValue)
    }

    /** A position outside the items is ignored. */
    fun setDefaultPosition(position: Int) {
        if (position in items.indices) value = position
    }

    /** Selects the first item equal to the value, or with the same text. */
    fun setDefaultValue(value: Any?) {
        setDefaultPosition(items.indexOfFirst { it == value || it.toString() == value.toString() })
    }
}
