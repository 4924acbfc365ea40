// Stand-in for the SVGA player's SVGAImageView. It draws nothing: startAnimation reports the start
// and, as the stand-in does not decode the animation's length, the completion right after; stopping
// a running animation reports the stop, and with clear the item is dropped.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.ImageView

class SVGAImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    var clearsAfterStop = true
    private var callback: SVGACallback? = null
    private var videoItem: SVGAVideoEntity? = null
    private var animating = false
    private val main = Handler(Looper.getMainLooper())
    private val complete = Runnable {
        animating = false
        callback?.onComplete()
    }

    fun setCallback(callback: SVGACallback?) {
        this.callback = callback
    }

    fun setVideoItem(item: SVGAVideoEntity?) {
        videoItem = item
    }

    /** Without an item nothing plays. */
    fun startAnimation() {
        if (videoItem == null) return
        stopAnimation(false)
        animating = true
        callback?.onStart()
        main.post(complete)
    }

    fun stopAnimation(clear: Boolean) {
        main.removeCallbacks(complete)
        if (animating) {
            animating = false
            callback?.onStop()
        }
        if (clear) videoItem = null
    }
}
