/*
 * Dismiss listener whose kind picks the action: 0 redraws a MediaFragment's toolbar menu and grid
 * after the photo browser closes, and any other value cancels and clears a PhotoListActivity's
 * running video compression.
 */
package app.album.list;

import android.content.DialogInterface;

import com.example.album.activity.PhotoListActivity;

import app.media.VideoTranscoder;

public final class TranscodeDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public TranscodeDismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface di) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                MediaFragment mediaFragment = (MediaFragment) target;
                mediaFragment.toolbar.invalidateMenu();
                mediaFragment.recyclerView.getAdapter().notifyDataSetChanged();
                return;
            default:
                PhotoListActivity activity = (PhotoListActivity) target;
                VideoTranscoder transcoder = activity.videoCompressor;
                // Null means nothing is running; clearing the field lets a new compression start
                // later.
                if (transcoder != null) {
                    transcoder.transcoder.cancelTranscode();
                    activity.videoCompressor = null;
                }
                return;
        }
    }
}
