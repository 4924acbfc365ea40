// Stand-in for AndroidPicker's wheel view: turns a wheel item into the text it shows.
package com.github.gzuliyujiang.wheelview.contract

fun interface WheelFormatter {
    fun formatItem(item: Any): String
}
