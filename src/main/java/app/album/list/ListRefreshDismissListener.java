/*
 * Dismiss listener that picks its action from kind. Kind 0 cancels and drops the MediaFragment's
 * running video transcode, kind 1 redraws the menu and list of a PhotoListActivity, and any other
 * value does the same for a VideoListActivity. The target must have the type its kind expects, or
 * the cast fails.
 */
package app.album.list;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.example.album.activity.PhotoListActivity;
import com.example.album.activity.VideoListActivity;

import app.media.VideoTranscoder;

public final class ListRefreshDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public ListRefreshDismissListener(Object target, int kind) {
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
                VideoTranscoder transcoder = mediaFragment.transcoder;
                // Null when no transcode runs; clearing the field after cancelling lets a later
                // confirm start a fresh transcoder.
                if (transcoder != null) {
                    transcoder.transcoder.cancelTranscode();
                    mediaFragment.transcoder = null;
                }
                return;
            case 1:
                PhotoListActivity activity = (PhotoListActivity) target;
                // Invalidating the options menu makes it rebuild, so titles that depend on the
                // selection are set again.
                activity.invalidateOptionsMenu();
                RecyclerView.Adapter adapter = activity.mediaPicker;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return;
            default:
                VideoListActivity activity2 = (VideoListActivity) target;
                activity2.invalidateOptionsMenu();
                RecyclerView.Adapter adapter2 = activity2.pendingLoad;
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                }
                return;
        }
    }
}
