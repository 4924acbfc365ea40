package app.ui

import android.graphics.drawable.Drawable

class CoverLoadCallback(private val owner: GiftAnimFragment) : q1.c() {

    /**
     * Called with a drawable that may be null; the owner is hidden either way.
     */
    override fun a(drawable: Drawable?) {
        owner.hideOnError()
    }
}
