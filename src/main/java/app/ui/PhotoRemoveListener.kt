/*
 * Removes the photo view from the root layout once its animation ends, so it stays visible while
 * the animation runs.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.databinding.RefreshContentBinding
import com.js.ll.component.view.PhotoView

class PhotoRemoveListener(private val binding: RefreshContentBinding, private val photoView: PhotoView): AnimatorListenerAdapter() {
    override fun onAnimationEnd(p0: Animator) {
        binding.rootLayout.removeView(photoView)
    }
}
