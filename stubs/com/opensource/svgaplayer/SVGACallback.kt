// Stand-in for the SVGA player (com.opensource.svgaplayer): the callbacks of SVGAImageView, called on
// the main thread.
package com.opensource.svgaplayer

interface SVGACallback {
    fun onStart()
    fun onComplete()
    fun onStop()
}
