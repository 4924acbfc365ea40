/*
 * Posted to the UI thread by TranscodeSaveListener to show the current transcoding progress in the
 * trimmer activity's progress dialog.
 */
package app.album.list;

import com.example.album.activity.VideoTrimmerActivity;
import com.js.ll.R;

public final class ProgressUpdater implements Runnable {
	public final TranscodeSaveListener saver;
	public final float progress;

	public ProgressUpdater(TranscodeSaveListener saver, float progress) {
		this.saver = saver;
		this.progress = progress;
	}

	public final void run() {
		final VideoTrimmerActivity activity = saver.activity;
		// Progress is scaled by 100 and truncated, so 0.427 becomes 42 as the compress_video
		// argument.
		activity.progressDialog.setMessage(activity.getResources().getString(R.string.compress_video, (int) (progress * 100F)));
	}
}
