package agora

import android.content.Context
import io.agora.rtc.RtcEngine
import java.lang.ref.WeakReference

/**
 * Creates the RTC engine off the main thread; [ready] turns true once [rtcEngine] can be used. The
 * engine lives on for later calls, held by [AgoraHolder].
 */
class WorkerThread(private val appId: String?, private val context: WeakReference<Context>) : Thread("agora-worker") {
    val eventHandler = EngineEventHandler()
    lateinit var rtcEngine: RtcEngine

    @Volatile
    var ready = false

    override fun run() {
        rtcEngine = RtcEngine.create(context.get(), appId, eventHandler)
        ready = true
    }

    /** Video calls send the custom source's frames; voice calls send none. */
    fun configEngine(videoCall: Boolean) {
        if (videoCall) rtcEngine.enableVideo() else rtcEngine.disableVideo()
    }

    fun joinChannel(uid: Int, channel: String) {
        rtcEngine.joinChannel(null, channel, "", uid)
    }
}
