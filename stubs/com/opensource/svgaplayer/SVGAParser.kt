// Stand-in for the SVGA player's SVGAParser: decodeFromURL loads the file on a worker thread and
// hands it over as an SVGAVideoEntity on the main thread. Only file: URLs and this machine's
// loopback host are read; any other host, or a failed read, is reported with onError.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.IOException
import java.net.URL

class SVGAParser(context: Context) {
    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    private val main = Handler(Looper.getMainLooper())

    fun decodeFromURL(url: URL, callback: ParseCompletion) {
        Thread {
            val data = try {
                if (url.protocol == "file" || url.host in LOOPBACK) url.openStream().use { it.readBytes() } else null
            } catch (e: IOException) {
                null
            }
            main.post { if (data != null) callback.onComplete(SVGAVideoEntity(data)) else callback.onError() }
        }.start()
    }

    private companion object {
        val LOOPBACK = setOf("127.0.0.1", "localhost", "[::1]", "::1")
    }
}
