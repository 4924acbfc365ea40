// Stand-in for AndroidPicker's address data loader: the JSON text of the app's asset
// china_address.json, or an empty text when the app ships none.
package com.github.gzuliyujiang.wheelpicker.utility

import android.content.Context
import java.io.IOException

class AreaDataLoader(private val context: Context) {
    fun loadJson(): String = try {
        context.assets.open("china_address.json").use { it.readBytes().toString(Charsets.UTF_8) }
    } catch (e: IOException) {
        ""
    }
}
