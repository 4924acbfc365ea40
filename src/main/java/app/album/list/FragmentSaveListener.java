/*
 * Receives video save callbacks for a MediaFragment and forwards each one to the UI thread as a
 * runnable: success goes to SaveSuccessTask mode 0, failure to UiRunnable, and progress to
 * ProgressUiTask mode 0. Every forward is dropped when the fragment has no activity, and
 * cancellation does nothing.
 */
package app.album.list;

import android.app.Activity;

import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.util.ArrayList;

import album.model.ImageItem;
import tasks.UiRunnable;

public final class FragmentSaveListener implements PLVideoSaveListener {
    public final MediaFragment owner;
    public final ImageItem editor;
    public final ArrayList items;
    public int lastProgress;

    public FragmentSaveListener(MediaFragment owner, ImageItem editor, ArrayList items) {
        this.owner = owner;
        this.editor = editor;
        this.items = items;
        lastProgress = 0;
    }

    @Override
    public final void onSaveVideoSuccess(String filepath) {
        Activity act = owner.getActivity();
        if (act == null) return;
        act.runOnUiThread(new SaveSuccessTask(this, editor, filepath, items, 0));
    }

    @Override
    public final void onSaveVideoFailed(int errorCode) {
        Activity act = owner.getActivity();
        if (act == null) return;
        act.runOnUiThread(new UiRunnable(errorCode, 1, this));
    }

    @Override
    public final void onSaveVideoCanceled() {
    }

    @Override
    public final void onProgressUpdate(float percentage) {
        int progress = (int) (100 * percentage);
        // Only strictly rising whole percentages are posted: 0.457 gives 45, and a later 0.452
        // also gives 45 and is dropped, so the UI thread gets one update per new percent; since
        // lastProgress starts at 0, a 0% report never posts.
        if (progress <= lastProgress) return;
        lastProgress = progress;
        Activity act = owner.getActivity();
        if (act == null) return;
        act.runOnUiThread(new ProgressUiTask(progress, 0, this));
    }
}
