package agora

import io.agora.rtc.mediaio.IVideoSink
import io.agora.rtc.mediaio.MediaIO

/**
 * The local renderer set with the custom source. The call screen draws its own camera preview, so
 * the engine's copy of the local frames is not drawn again.
 */
class LocalVideoSink : IVideoSink {
    override fun onInitialize() = true

    override fun onStart() = true

    override fun onStop() {
    }

    override fun onDispose() {
    }

    override fun getBufferType() = MediaIO.BufferType.BYTE_ARRAY.intValue()

    override fun getPixelFormat() = MediaIO.PixelFormat.RGBA.intValue()

    override fun consumeByteArrayFrame(data: ByteArray?, format: Int, width: Int, height: Int, rotation: Int, timestamp: Long) {
    }
}
