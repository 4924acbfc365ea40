/*
 * Fans every engine callback out to the screens registered in handlers. Each override loops over
 * the map's current values and forwards the same arguments unchanged.
 */
package agora

import io.agora.rtc.IRtcEngineEventHandler
import java.util.concurrent.ConcurrentHashMap

/**
 * The engine's one event handler. Screens register under a slot (the call screen takes 0) and get
 * every callback until they remove themselves.
 */
class EngineEventHandler : IRtcEngineEventHandler() {
    /**
     * Keyed by slot, so registering under a slot already taken replaces that screen. The
     * concurrent map lets callbacks iterate while screens add or remove themselves on other
     * threads, without ConcurrentModificationException.
     */
    val handlers = ConcurrentHashMap<Int, AGEventHandler>()

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) =
        handlers.values.forEach { it.onJoinChannelSuccess(channel, uid, elapsed) }

    override fun onRejoinChannelSuccess(channel: String?, uid: Int) =
        handlers.values.forEach { it.onRejoinChannelSuccess(channel, uid) }

    override fun onLeaveChannel(stats: RtcStats?) = handlers.values.forEach { it.onLeaveChannel(stats) }

    override fun onUserJoined(uid: Int, elapsed: Int) = handlers.values.forEach { it.onUserJoined(uid, elapsed) }

    override fun onUserOffline(uid: Int, reason: Int) = handlers.values.forEach { it.onUserOffline(uid, reason) }

    override fun onUserMuteAudio(uid: Int, muted: Boolean) =
        handlers.values.forEach { it.onUserMuteAudio(uid, muted) }

    override fun onUserMuteVideo(uid: Int, muted: Boolean) =
        handlers.values.forEach { it.onUserMuteVideo(uid, muted) }

    override fun onAudioVolumeIndication(speakers: Array<AudioVolumeInfo>?, totalVolume: Int) =
        handlers.values.forEach { it.onAudioVolumeIndication(speakers, totalVolume) }

    override fun onTokenPrivilegeWillExpire(token: String?) =
        handlers.values.forEach { it.onTokenPrivilegeWillExpire(token) }

    /**
     * With no screen registered, a callback is dropped. An exception thrown by one screen ends the
     * loop before the screens after it.
     */
    override fun onError(err: Int) = handlers.values.forEach { it.onError(err) }
}
