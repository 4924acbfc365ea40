/*
 * Passes the player's prepared event to the static VideoTrimmerView.handlePrepared, giving it both
 * the bound view and the prepared player.
 */
package app.album.trim;

import android.media.MediaPlayer;

import com.example.album.view.VideoTrimmerView;

/**
 * Hands the prepared media player to the trimmer view.
 */
public final class TrimPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoTrimmerView trimmerView;

    public TrimPreparedListener(VideoTrimmerView trimmerView) {
        this.trimmerView = trimmerView;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        VideoTrimmerView.handlePrepared(trimmerView, mp);
    }
}
