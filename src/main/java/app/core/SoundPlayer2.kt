package app.core

import android.media.RingtoneManager
import app.util.AppContextHolder

/** The reminder sound of a new message; the user's setting, read at login, turns it on or off. */
object SoundPlayer2 {
    @JvmField
    var isMessageSoundOn = true

    /** Plays the reminder of [type] (1: a new message) when the setting is on; [loop] 0 plays it once. */
    @JvmStatic
    fun play2(type: Int, loop: Int) {
        if (!isMessageSoundOn || type != 1) return
        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val ringtone = RingtoneManager.getRingtone(AppContextHolder.getApplication(), uri) ?: return
        ringtone.play()
    }
}
