/*
 * Receives the transcoder's save callbacks and forwards them to the trimmer activity on its UI
 * thread. Progress goes through a ProgressUpdater. Failure and success both call cancelTranscode
 * on the transcoder, then call saveFileDone with the source path and a result path.
 */
package app.album.list;

import android.util.Log;

import com.example.album.activity.VideoTrimmerActivity;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

public final class TranscodeSaveListener implements PLVideoSaveListener {
	public final VideoTrimmerActivity activity;
	public final PLShortVideoTranscoder transcoder;
	public final String sourcePath;
	public final String targetPath;

	public TranscodeSaveListener(VideoTrimmerActivity activity, PLShortVideoTranscoder transcoder, String sourcePath, String targetPath) {
		this.activity = activity;
		this.transcoder = transcoder;
		this.sourcePath = sourcePath;
		this.targetPath = targetPath;
	}

	@Override public final void onProgressUpdate(float progress) {
		Log.i("morgan", "onProgressUpdate  =  " + progress);
		// Android views must be touched on the UI thread, so the dialog update is posted rather
		// than made here.
		activity.runOnUiThread(new ProgressUpdater(this, progress));
	}


	/**
	 * Cancellation is ignored, so no saveFileDone call follows it.
	 */
	@Override public final void onSaveVideoCanceled() {
	}

	@Override public final void onSaveVideoFailed(int errorCode) {
		Log.i("morgan", "onSaveVideoFailed  =  " + errorCode);
		transcoder.cancelTranscode();
		// On failure the requested target path is reported, not a path from the transcoder.
		activity.runOnUiThread(() -> activity.saveFileDone(sourcePath, targetPath));
	}

	@Override public final void onSaveVideoSuccess(String dstFilePath) {
		Log.i("morgan", "onSaveVideoSuccess  =  " + dstFilePath);
		transcoder.cancelTranscode();
		// On success the transcoder's own output path replaces targetPath.
		activity.runOnUiThread(() -> activity.saveFileDone(sourcePath, dstFilePath));
	}
}
