/*
 * Runs on the UI thread with mode picking the target: mode 0 writes the compression percentage
 * into the MediaFragment progress dialog reached through a FragmentSaveListener, and any other
 * mode passes the integer to CallFragment.showRemoteVideo.
 */
package app.album.list;

import com.js.ll.R;

import app.ui.CallFragment;

public final class ProgressUiTask implements Runnable {
    public final int mode;
    public final int progress;
    public final Object target;

    public ProgressUiTask(int progress, int mode, Object target) {
        this.mode = mode;
        this.progress = progress;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: { // onProgressUpdate
                var self = (FragmentSaveListener) target;
                var f = self.owner;
                f.progressDialog.setMessage(f.getString(R.string.video_compress_ing, progress));
                break;
            }
            default: {
                CallFragment self = (CallFragment) target;
                // The call is skipped when the fragment is detached from its activity.
                if (self.getActivity() == null) return;
                self.showRemoteVideo(progress);
                break;
            }
        }
    }
}
