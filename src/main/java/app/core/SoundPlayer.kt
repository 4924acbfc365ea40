package app.core

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.content.Context
import androidx.annotation.RawRes
import app.util.AppContextHolder

/**
 * The app's alert sounds, from the device's own: kind 0 is the ring of a call, any other kind the
 * message sound. A loop of -1 repeats until [stop]; 0 plays once. Prompts from res/raw (the liveness
 * check's spoken steps) play once.
 */
object SoundPlayer {
    private var player: MediaPlayer? = null

    @JvmStatic
    fun play(kind: Int, loop: Int) {
        stop()
        val type = if (kind == 0) RingtoneManager.TYPE_RINGTONE else RingtoneManager.TYPE_NOTIFICATION
        val uri = RingtoneManager.getDefaultUri(type) ?: return
        val usage = if (kind == 0) AudioAttributes.USAGE_NOTIFICATION_RINGTONE else AudioAttributes.USAGE_NOTIFICATION
        player = MediaPlayer().apply {
            try {
                setAudioAttributes(AudioAttributes.Builder().setUsage(usage).build())
                setDataSource(AppContextHolder.get(), uri)
                isLooping = loop == -1
                setOnPreparedListener { it.start() }
                prepareAsync()
            } catch (e: Exception) {
                release()
                player = null
            }
        }
    }

    @JvmStatic
    fun play(context: Context?, @RawRes resId: Int) {
        context ?: return
        stop()
        player = MediaPlayer.create(context.applicationContext, resId)?.apply {
            setOnCompletionListener { if (player === it) stop() }
            start()
        }
    }

    @JvmStatic
    fun stop() {
        player?.release()
        player = null
    }
}
