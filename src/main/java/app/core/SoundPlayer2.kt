package app.core

/** The reminder sound of a new message; the user's setting, read at login, turns it on or off. */
object SoundPlayer2 {
    @JvmField
    var isMessageSoundOn = true

    /** Plays the reminder of [type] (1: a new message) through [SoundPlayer] when the setting is on; [loop] 0 plays it once. */
    @JvmStatic
    fun play2(type: Int, loop: Int) {
        if (!isMessageSoundOn || type != 1) return
        SoundPlayer.play(type, loop)
    }
}
