/*
 * Holds a video item with a frame drawer and an object pool whose first size argument is the
 * item's image count, raised to one when there are no images.
 */
package animation

import kotlin.math.max
import pool.ObjectPool
import video.VideoItem
import image.ImageSource
import drawing.FrameDrawer

open class VideoAnimator(val videoItem: VideoItem) {
    val drawer = FrameDrawer()
    val pool = ObjectPool(max(1,videoItem.images.size),1)

    inner class ImageEntry(i:Int){
        var imageKey:String? = null
        var imageName:String? = null
        var imageSource : ImageSource? = null

        // Throws NullPointerException when imageSource was never assigned.
        fun requireImageSource(): ImageSource = imageSource!!
    }
}
