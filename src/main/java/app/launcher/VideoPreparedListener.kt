package app.launcher

import android.media.MediaPlayer

/** The login screen's background clip plays round and round. */
class VideoPreparedListener : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        mp.isLooping = true
    }
}
