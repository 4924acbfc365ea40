/*
 * Gives the tab title: index 0 is the video discount title, any other index the voice one.
 */
package app.ui

import com.js.ll.R

class DiscountTitleProvider(val host: VideoSpecialFragment) : (Int) -> String {

    override fun invoke(p1: Int): String {
        return host.getString(if (p1 == 0)R.string.video_discount else R.string.voice_discount)
    }
}
