// Stand-in for the beauty SDK's camera preview (app.effect.BeautyView): a device and a renderer that cannot be had here.
package app.effect

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

/**
 * The beauty camera preview of the settings screen. The camera and the beauty renderer behind it are a
 * device SDK that cannot be had here: this plain stand-in shows a dark preview area in the container,
 * reports the camera as opened and keeps the levels the beauty panel sets.
 */
class BeautyView(context: Context?) {

    /** What the preview reports: the camera opened, closed, and each frame. */
    interface Listener {
        fun onCameraClosed()
        fun onCameraOpened()
        fun onFrame(width: Int, height: Int, data: ByteArray)
    }

    var listener: Listener? = null
    private val preview = View(context)

    /** Each beauty type's level, 0 to 1. */
    val levels = HashMap<Int, Float>()

    fun attach(container: ViewGroup) {
        container.addView(preview, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun openCamera() {
        listener?.onCameraOpened()
    }

    fun startPreview() {
        preview.setBackgroundColor(Color.DKGRAY)
    }

    fun setLevel(type: Int, value: Float) {
        levels[type] = value
    }

    fun release() {
        (preview.parent as? ViewGroup)?.removeView(preview)
        listener?.onCameraClosed()
    }
}
