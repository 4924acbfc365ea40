/*
 * Detaches the given PhotoView from the profile's constraintThird container once its animation
 * ends. Android also reports an end after a cancel, so the removal happens then too.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.databinding.ProfileDetailBinding
import com.js.ll.component.view.PhotoView

class PhotoRemoveListener3(
    private val binding: ProfileDetailBinding,
    private val photoView: PhotoView
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        binding.constraintThird.removeView(photoView)
    }
}
