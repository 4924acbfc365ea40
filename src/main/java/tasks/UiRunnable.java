package tasks;

import app.album.list.FragmentSaveListener;
import app.album.list.MediaFragment;

import album.picker.DisplayUtils;

import com.js.ll.R;

/**
 * Runs on the UI thread when the picker's video compression failed: the progress dialog closes
 * and the error code is shown, as the legacy list's CompressProgressTask does.
 */
public final class UiRunnable implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;

    public UiRunnable(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        MediaFragment fragment = ((FragmentSaveListener) target).owner;
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
        DisplayUtils.showToast(fragment.getContext(), fragment.getString(R.string.video_compress_fail, value), false);
    }
}
