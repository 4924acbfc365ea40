package agora

import io.agora.rtc.mediaio.IVideoFrameConsumer

/**
 * The engine's worker, made by the first call, and the consumer that takes the local camera
 * frames while a video call's custom source runs.
 */
object AgoraHolder {
    @JvmField
    var worker: WorkerThread? = null

    @JvmField
    var videoConsumer: IVideoFrameConsumer? = null
}
