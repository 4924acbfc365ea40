/*
 * Forwards each RGBA frame rendered by a VideoRenderer to Agora's external video consumer, and
 * releases the float window service's layout manager once rendering stops.
 */
package call

import com.js.ll.component.service.FloatWindowVideoService
import render.VideoRenderer
import io.agora.rtc.mediaio.MediaIO
import agora.AgoraHolder

class FloatWindowFrameConsumer(
    val service: FloatWindowVideoService
) : VideoRenderer.FrameCallback {

    override fun onStart() {
    }

    override fun onFrame(width: Int, height: Int, data: ByteArray) {
        // Frames are dropped when no consumer is set; rotation is 0 and the timestamp is the
        // current wall-clock time in milliseconds.
        AgoraHolder.videoConsumer?.consumeByteArrayFrame(
            data,
            MediaIO.PixelFormat.RGBA.intValue(),
            width,
            height,
            0,
            System.currentTimeMillis()
        )

    }

    override fun onStop() {
        // Does nothing when the service has no layout manager.
        service.videoLayoutManager?.onDestroy()
    }
}
