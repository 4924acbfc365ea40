package app.ui

import android.graphics.drawable.Drawable
import android.view.View
import app.databinding.AnimBaseBinding
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GiftImageCallback(private val owner: GiftAnimFragment, private val binding: AnimBaseBinding) : RequestListener<Drawable> {
    override fun onResourceReady(
        drawable: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        binding.webpImage.visibility = View.VISIBLE
        // Only animated webp drawables play once and get the end callback. Other drawables are
        // just shown.
        if (drawable is WebpDrawable) {
            drawable.loopCount = 1
            drawable.registerAnimationCallback(CoverLoadCallback(owner))
        }
        // false lets Glide put the drawable into the view.
        return false
    }

    /**
     * Any load failure resets the whole gift queue.
     */
    override fun onLoadFailed(error: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        owner.hideOnError()
        return false
    }
}
