package com.js.ll.manager

import android.media.MediaPlayer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Plays one voice clip (a URL or a local path) at a time; a new clip stops the one before. The
 * player is released when the owner is destroyed.
 */
class VoicePlayer(owner: LifecycleOwner) : DefaultLifecycleObserver {
    private var player: MediaPlayer? = null

    init {
        owner.lifecycle.addObserver(this)
    }

    /** Playback errors, from the start or while preparing, go to [onError]. */
    fun play(url: String?, onError: (Throwable) -> Unit = {}) {
        stop()
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        try {
            mediaPlayer.setDataSource(url)
            mediaPlayer.setOnPreparedListener { it.start() }
            mediaPlayer.setOnCompletionListener { stop() }
            mediaPlayer.setOnErrorListener { _, what, extra ->
                stop()
                onError(IllegalStateException("voice playback failed: $what/$extra"))
                true
            }
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            stop()
            onError(e)
        }
    }

    fun stop() {
        player?.release()
        player = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        stop()
    }
}
