/*
 * Runs on the UI thread on behalf of a PhotoSaveListener, with mode choosing the action: mode 0
 * shows the compression percentage in the activity's progress dialog, and any other mode closes
 * that dialog if it is showing and shows a failure toast. The progress field carries either the
 * percentage or, for failures, the error code.
 */
package app.album.list;

import album.picker.DisplayUtils;

import com.js.ll.R;

public final class CompressProgressTask implements Runnable {
    public final int mode, progress;
    public final PhotoSaveListener owner;

    public CompressProgressTask(PhotoSaveListener owner, int progress, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: { // onProgressUpdate
                var self = owner;
                self.activity.progressDialog.setMessage(self.activity.getString(R.string.video_compress_ing, progress));
                break;
            }
            default: { // onSaveVideoFailed
                var self = owner;
                var act = self.activity;
                if (act.progressDialog.isShowing()) {
                    act.progressDialog.dismiss();
                }
                DisplayUtils.showToast(self.activity, self.activity.getString(R.string.video_compress_fail, progress), false);
                break;
            }
        }
    }
}
