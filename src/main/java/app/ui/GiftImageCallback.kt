package app.ui

import android.graphics.drawable.Drawable
import android.view.View
import app.databinding.AnimBaseBinding
import p2.g_2
import w1.j_2
import z1.r_2

class GiftImageCallback(private val owner: GiftAnimFragment, private val binding: AnimBaseBinding) : g_2<Drawable> {
    override fun a(drawable: Drawable) {
        binding.webpImage.visibility = View.VISIBLE
        // Only j_2 drawables get g set and the callback attached. Other drawables are just shown.
        if (drawable is j_2) {
            drawable.g = 1
            val callback = WebpAnimationCallback(owner)
            // k can be null, so the list is created before the callback is added.
            if (drawable.k == null) {
                drawable.k = mutableListOf()
            }
            drawable.k.add(callback)
        }
    }

    /**
     * Any load failure resets the whole gift queue.
     */
    override fun b(error: r_2?) {
        owner.hideOnError()
    }
}
