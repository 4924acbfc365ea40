/*
 * Passes the player's completion event to the static VideoTrimmerView.handleCompletion with the
 * bound view; the MediaPlayer argument is not used.
 */
package app.album.trim;

import android.media.MediaPlayer;

import com.example.album.view.VideoTrimmerView;

/**
 * Notifies the trimmer view when playback completes.
 */
public final class TrimCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoTrimmerView trimmerView;

    public TrimCompletionListener(VideoTrimmerView trimmerView) {
        this.trimmerView = trimmerView;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        VideoTrimmerView.handleCompletion(trimmerView);
    }
}
