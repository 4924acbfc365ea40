/*
 * Calls the owner's hideOnError as soon as the animated drawable finishes playing.
 */
package app.ui

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

class CoverLoadCallback(private val owner: GiftAnimFragment) : Animatable2Compat.AnimationCallback() {

    override fun onAnimationEnd(drawable: Drawable?) {
        owner.hideOnError()
    }
}
