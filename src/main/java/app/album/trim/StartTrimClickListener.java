/*
 * Starts a trim on click once the selected span passes a minimum length check. The span comes from
 * the trimmer view's start and end times. The progress dialog is stored on the host activity and
 * reused on later clicks. The trim itself is queued on the background executor as a TrimTask,
 * which reads the same view.
 */
package app.album.trim;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.example.album.activity.VideoTrimmerActivity;
import com.example.album.view.VideoTrimmerView;
import com.js.ll.R;

import video.trim.BackgroundExecutor;
import video.trim.TrimHost;

/**
 * The trim button pauses playback, shows the "trimming" progress dialog
 * (if there is a trim host), and runs the trim task on the background executor.
 */
public final class StartTrimClickListener implements View.OnClickListener {
    public final VideoTrimmerView trimmerView;

    public StartTrimClickListener(VideoTrimmerView trimmerView) {
        this.trimmerView = trimmerView;
    }

    @Override
    public void onClick(View view) {
        VideoTrimmerView trimmer = trimmerView;
        // Spans under 3000 are refused: a start of 1000 and an end of 3500 give 2500, so only a
        // toast appears and no trim starts.
        if (trimmer.endTime - trimmer.startTime < 3000) {
            Toast.makeText(trimmer.context,
                    R.string.duration_not_enough_three_s, Toast.LENGTH_SHORT).show();
            return;
        }
        trimmer.player.pause();
        TrimHost trimHost = trimmer.trimHost;
        if (trimHost != null) {
            VideoTrimmerActivity activity = (VideoTrimmerActivity) trimHost;
            Log.e("VideoTrimmer", "onStartTrim Thread=" + Thread.currentThread().getName());
            String message = activity.getResources().getString(R.string.trimming);
            // The dialog is created once and cached on the activity; later clicks reset its
            // message and show it again.
            if (activity.progressDialog == null) {
                activity.progressDialog = ProgressDialog.show(activity, "", message);
            }
            activity.progressDialog.setMessage(message);
            activity.progressDialog.show();
        }
        // This is queued even without a host, although TrimTask also passes that host on and casts
        // it on failure.
        BackgroundExecutor.execute(new TrimTask(trimmer));
    }
}
