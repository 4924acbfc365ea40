// Stand-in for AndroidPicker's address data loader: the JSON text of the asset china_address.json
// (a few provinces, shipped in src/main/assets for this stand-in), or an empty text when none is there.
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
