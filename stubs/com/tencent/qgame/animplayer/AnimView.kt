// Stand-in for the VAP animation player's AnimView. It renders nothing: startPlay checks that the
// file can be read, takes its size and length from the file's metadata (no length: it ends at once),
// reports the start and the first frame, and after the video's length the completion and the end of
// the player. An unreadable file is reported with onFailed(ERROR_TYPE_FILE). stopPlay ends a play.
package com.tencent.qgame.animplayer

import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.util.ScaleType
import java.io.File

class AnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var listener: IAnimListener? = null
    private var scaleType = ScaleType.CENTER_CROP
    private var playing = false
    private val main = Handler(Looper.getMainLooper())
    private val complete = Runnable {
        playing = false
        listener?.onVideoComplete()
        listener?.onVideoDestroy()
    }

    fun setAnimListener(listener: IAnimListener?) {
        this.listener = listener
    }

    fun setScaleType(type: ScaleType) {
        scaleType = type
    }

    fun startPlay(file: File) {
        stopPlay()
        if (!file.canRead()) {
            listener?.onFailed(ERROR_TYPE_FILE, "cannot read ${file.path}")
            return
        }
        val config = AnimConfig()
        var duration = 0L
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(file.path)
            config.width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
            config.height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
            config.totalFrames = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT)?.toIntOrNull() ?: 0
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
            if (duration > 0) config.fps = (config.totalFrames * 1000L / duration).toInt()
        } catch (e: RuntimeException) {
            // Unknown metadata leaves the config empty and the length 0.
        } finally {
            retriever.release()
        }
        playing = true
        listener?.onVideoStart()
        listener?.onVideoRender(0, config)
        main.postDelayed(complete, duration)
    }

    fun stopPlay() {
        main.removeCallbacks(complete)
        if (playing) {
            playing = false
            listener?.onVideoDestroy()
        }
    }

    companion object {
        const val ERROR_TYPE_FILE = 10001
    }
}
