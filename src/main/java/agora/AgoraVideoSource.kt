package agora

import io.agora.rtc.mediaio.IVideoFrameConsumer
import io.agora.rtc.mediaio.IVideoSource
import io.agora.rtc.mediaio.MediaIO

/**
 * The custom video source of a video call: the engine hands it a consumer, which is kept in
 * [AgoraHolder] so that the beauty camera's frames (call screen or float window) reach the engine.
 */
class AgoraVideoSource : IVideoSource {
    override fun onInitialize(consumer: IVideoFrameConsumer?): Boolean {
        AgoraHolder.videoConsumer = consumer
        return true
    }

    override fun onStart() = true

    override fun onStop() {
    }

    override fun onDispose() {
        AgoraHolder.videoConsumer = null
    }

    override fun getBufferType() = MediaIO.BufferType.BYTE_ARRAY.intValue()
}
