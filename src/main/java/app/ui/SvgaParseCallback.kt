package app.ui

import android.view.View
import app.databinding.AnimBaseBinding
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/** Plays a parsed SVGA gift animation; a parse failure resets the gift queue. */
class SvgaParseCallback(private val owner: GiftAnimFragment, private val binding: AnimBaseBinding) :
    SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        binding.svgaImage.visibility = View.VISIBLE
        binding.svgaImage.setVideoItem(videoItem)
        binding.svgaImage.startAnimation()
    }

    override fun onError() {
        owner.hideOnError()
    }
}
