/*
 * Removes the given PhotoView from the home frame container once its animation ends, which Android
 * also reports after a cancel.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.databinding.HomeContentBinding
import com.js.ll.component.view.PhotoView

class ViewRemoveOnEndListener(
    private val binding: HomeContentBinding,
    private val photoView: PhotoView
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        binding.frameContainer.removeView(photoView)
    }
}
