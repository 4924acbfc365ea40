package app.core

/**
 * Whether a new message plays the reminder sound; taken from the user's setting at login.
 */
object SoundSettings {
    @JvmField
    var reminderEnabled = true
}
