/*
 * Hides the gift animation fragment when an SVGA animation completes. The start and stop callbacks
 * are ignored.
 */
package app.ui

import com.opensource.svgaplayer.SVGACallback

class PlayerCallback(private val owner: GiftAnimFragment) : SVGACallback {
    override fun onComplete() {
        owner.hideOnError()
    }

    override fun onStart() {

    }

    override fun onStop() {

    }
}
