/*
 * Hides the owning gift animation fragment through hideOnError when the animation player fails or
 * when the video completes. The destroy, render and start callbacks do nothing.
 */
package app.ui

import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener

class AnimPlayerListener(private val owner: GiftAnimFragment) : IAnimListener {
    override fun onFailed(errorType: Int, errorMsg: String?) {
        owner.hideOnError()
    }

    override fun onVideoComplete() {
        owner.hideOnError()
    }

    override fun onVideoDestroy() {

    }

    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {

    }

    override fun onVideoStart() {

    }
}
