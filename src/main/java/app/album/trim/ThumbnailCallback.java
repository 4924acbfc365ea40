/*
 * Ties a thumbnail result callback to one trimmer view; BitmapAddTask reaches the view's thumbnail
 * adapter through this field.
 */
package app.album.trim;

import android.graphics.Bitmap;

import com.example.album.view.VideoTrimmerView;

import video.trim.ResultCallback;

/**
 * ResultCallback bound to a video trimmer view.
 */
public final class ThumbnailCallback implements ResultCallback<Bitmap, Integer> {
    public final VideoTrimmerView trimmerView;

    public ThumbnailCallback(VideoTrimmerView trimmerView) {
        this.trimmerView = trimmerView;
    }
}
