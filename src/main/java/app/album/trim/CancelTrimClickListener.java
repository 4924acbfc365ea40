/*
 * Handles a cancel click by casting the view's trim host to the trimmer activity, releasing that
 * activity's trimmer view resources, then finishing the activity.
 */
package app.album.trim;

import android.view.View;

import com.example.album.activity.VideoTrimmerActivity;
import com.example.album.view.VideoTrimmerView;

/**
 * The cancel button releases resources and finishes the host activity.
 */
public final class CancelTrimClickListener implements View.OnClickListener {
    public final VideoTrimmerView trimmerView;

    public CancelTrimClickListener(VideoTrimmerView trimmerView) {
        this.trimmerView = trimmerView;
    }

    @Override
    public void onClick(View v) {
        // A host of another TrimHost type fails the cast, and a null host fails on the next line.
        VideoTrimmerActivity host = (VideoTrimmerActivity) trimmerView.trimHost;
        host.trimmerView.releaseResources();
        host.finish();
    }
}
