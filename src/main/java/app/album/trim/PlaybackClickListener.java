/*
 * Forwards each click to the static VideoTrimmerView.togglePlayback with the bound view; the
 * listener keeps no state of its own.
 */
package app.album.trim;

import android.view.View;

import com.example.album.view.VideoTrimmerView;

/**
 * The playback button toggles play/pause on the trimmer view.
 */
public final class PlaybackClickListener implements View.OnClickListener {
    public final VideoTrimmerView trimmerView;

    public PlaybackClickListener(VideoTrimmerView trimmerView) {
        this.trimmerView = trimmerView;
    }

    @Override
    public void onClick(View view) {
        VideoTrimmerView.togglePlayback(trimmerView);
    }
}
