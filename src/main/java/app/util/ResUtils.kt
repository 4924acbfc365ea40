package app.util

import com.js.ll.R

/** The id of the app's drawable with this name, 0 when there is none. */
fun drawableId(name: String): Int =
    try {
        R.drawable::class.java.getField(name).getInt(null)
    } catch (e: ReflectiveOperationException) {
        0
    }
