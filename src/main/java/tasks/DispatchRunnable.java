package tasks;

import android.widget.Toast;

import com.example.album.activity.VideoTrimmerActivity;

/**
 * Posted to the main thread when the trimmed video's transcode could not start: the trimmer's
 * progress dialog closes and the error is shown.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public DispatchRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        VideoTrimmerActivity activity = (VideoTrimmerActivity) target;
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        Toast.makeText(activity, String.valueOf(((Throwable) value).getMessage()), Toast.LENGTH_SHORT).show();
    }
}
