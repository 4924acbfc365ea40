/*
 * Runs on the background executor after StartTrimClickListener queues it. It hands the source
 * path, an output path from VideoTrimmerView.getOutputPath, the start and end times, and the trim
 * host to VideoTrimmer.trimVideo. Any Throwable from that call, errors included, lands in the
 * catch.
 */
package app.album.trim;

import android.widget.Toast;

import com.example.album.activity.VideoTrimmerActivity;
import com.example.album.view.VideoTrimmerView;

import java.io.File;

import video.trim.BackgroundExecutor;
import video.trim.DelayedTaskRunner;
import video.trim.VideoTrimmer;

/**
 * Background work that runs the actual trim and, on failure, posts a
 * "Video Error" toast to the main thread, then releases resources and
 * finishes the host activity.
 */
public final class TrimTask extends BackgroundExecutor.BackgroundTask {
    public final VideoTrimmerView trimmerView;

    public TrimTask(VideoTrimmerView trimmerView) {
        this.trimmerView = trimmerView;
    }

    @Override
    public void execute() {
        VideoTrimmerView trimmer = trimmerView;
        try {
            trimmer.getContext();
            VideoTrimmer.trimVideo(
                    new File(trimmer.sourceFile.getPath()),
                    VideoTrimmerView.getOutputPath(trimmer),
                    trimmer.startTime,
                    trimmer.endTime,
                    trimmer.trimHost);

        } catch (final Throwable e) {
            // A toast needs the main thread, so only the toast is posted there; the rest of the
            // catch block runs right after posting.
            DelayedTaskRunner.postOnMain(new Runnable() {
                @Override
                public void run() {
            Toast.makeText(trimmerView.context, "Video Error", Toast.LENGTH_SHORT).show();
                }
            });
            // Cleanup matches the cancel button: the host is cast to the trimmer activity, its
            // trimmer view releases resources, and the activity finishes.
            VideoTrimmerActivity host = (VideoTrimmerActivity) trimmer.trimHost;
            host.trimmerView.releaseResources();
            host.finish();
        }
    }
}
