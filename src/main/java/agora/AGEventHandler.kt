package agora

import io.agora.rtc.IRtcEngineEventHandler

/**
 * The engine callbacks a screen takes from [EngineEventHandler], which hands each one to every
 * registered screen.
 */
interface AGEventHandler {
    fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int)
    fun onRejoinChannelSuccess(channel: String?, uid: Int)
    fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?)
    fun onUserJoined(uid: Int, elapsed: Int)
    fun onUserOffline(uid: Int, reason: Int)
    fun onUserMuteAudio(uid: Int, muted: Boolean)
    fun onUserMuteVideo(uid: Int, muted: Boolean)
    fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int)
    fun onTokenPrivilegeWillExpire(token: String?)
    fun onError(err: Int)
}
