package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.databinding.ContentBaseBinding
import com.js.ll.component.view.PhotoView

/**
 * Takes the floating gift icon off the search screen's title layout once its animation ends.
 */
class PhotoRemoveListener2(
    private val binding: ContentBaseBinding,
    private val photoView: PhotoView
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        binding.titleLayout.removeView(photoView)
    }
}
