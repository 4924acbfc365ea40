/*
 * Receives video save callbacks for PhotoListActivity and forwards each to the UI thread: success
 * goes to SaveSuccessTask mode 1, while progress and failure go to CompressProgressTask in modes 0
 * and 1. Unlike the fragment version, there is no check for a missing host, and cancellation does
 * nothing.
 */
package app.album.list;

import com.example.album.activity.PhotoListActivity;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.util.ArrayList;

import album.model.ImageItem;

public final class PhotoSaveListener implements PLVideoSaveListener {
    public final PhotoListActivity activity;
    public final ImageItem editor;
    public final ArrayList items;
    public int lastProgress;

    public PhotoSaveListener(PhotoListActivity activity, ImageItem editor, ArrayList items) {
        this.activity = activity;
        this.editor = editor;
        this.items = items;
        lastProgress = 0;
    }

    @Override
    public final void onSaveVideoSuccess(String filepath) {
        var other = new SaveSuccessTask(this, editor, filepath, items, 1);
        activity.runOnUiThread(other);
    }

    @Override
    public final void onSaveVideoFailed(int errorCode) {
        // The error code travels in CompressProgressTask's progress field and is formatted into
        // the failure message.
        var other = new CompressProgressTask(this, errorCode, 1);
        activity.runOnUiThread(other);
    }

    @Override
    public final void onSaveVideoCanceled() {
    }

    @Override
    public final void onProgressUpdate(float percentage) {
        int progress = (int) (100 * percentage);
        // Only rising whole percentages are posted, so repeated fractions that round to the same
        // value cause no UI work.
        if (progress <= lastProgress) return;
        lastProgress = progress;
        var other = new CompressProgressTask(this, progress, 0);
        activity.runOnUiThread(other);
    }
}
