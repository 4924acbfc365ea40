package app.core

import android.content.Context
import android.media.MediaPlayer
import androidx.annotation.RawRes

/** Plays a short prompt from res/raw once; a new prompt stops the one still playing. */
object SoundPlayer {
    private var player: MediaPlayer? = null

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
