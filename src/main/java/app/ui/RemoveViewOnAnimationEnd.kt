/*
 * Removes a photo view from the root layout when its animation ends, so the view stays visible for
 * the whole animation.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.databinding.FragmentRecordListBaseBinding
import com.js.ll.component.view.PhotoView

class RemoveViewOnAnimationEnd(
    private val binding: FragmentRecordListBaseBinding,
    private val photoView: PhotoView
) : AnimatorListenerAdapter() {
    /**
     * AnimatorListenerAdapter also gets onAnimationEnd after a cancel, so a cancelled animation
     * removes the view too.
     */
    override fun onAnimationEnd(animation: Animator?) {
        binding.rootLayout.removeView(photoView)
    }
}
