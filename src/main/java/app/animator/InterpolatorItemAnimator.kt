/*
 * Swaps DefaultItemAnimator's add animation for a scale-and-fade along the interpolator, and
 * tracks running adds so the finish is sent once, whether the add ends or is cut short.
 */
package app.animator

import android.view.animation.Interpolator
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/** The default item animations, with added rows growing and fading in along [interpolator]. */
class InterpolatorItemAnimator(private val interpolator: Interpolator) : DefaultItemAnimator() {

    /**
     * Holders with an add still running; the first of the end action and endAnimation to remove a
     * holder sends its finish.
     */
    private val runningAdds = mutableSetOf<RecyclerView.ViewHolder>()

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        val view = holder.itemView
        view.animate().cancel()
        view.alpha = 0f
        view.scaleX = 0.6f
        view.scaleY = 0.6f
        dispatchAddStarting(holder)
        runningAdds.add(holder)
        view.animate().alpha(1f).scaleX(1f).scaleY(1f)
            .setInterpolator(interpolator).setDuration(addDuration)
            .withEndAction { if (runningAdds.remove(holder)) dispatchAddFinished(holder) }
            .start()
        // False, because the animation has already started and leaves nothing for
        // runPendingAnimations.
        return false
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        item.itemView.animate().cancel()
        item.itemView.alpha = 1f
        item.itemView.scaleX = 1f
        item.itemView.scaleY = 1f
        if (runningAdds.remove(item)) dispatchAddFinished(item)
        super.endAnimation(item)
    }
}
