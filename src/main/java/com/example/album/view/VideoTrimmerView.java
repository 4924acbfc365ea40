/*
 * Builds its layout in code and wires the play, cancel and trim buttons and the VideoView's
 * prepare and completion events to listeners that each get this view. Its public fields are the
 * state the static methods read and write. handlePrepared, given the prepared player, stores it
 * and the duration, sets the clip range and starts the thumbnails. Scrolling the strip moves the
 * range through setRange, and togglePlayback starts playback inside that range while the white
 * line tracks the position. videoUri must be set before the video is prepared, since
 * handlePrepared and loadThumbnails read it.
 */
package com.example.album.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.album.trim.BitmapAddTask;
import app.album.trim.CancelTrimClickListener;
import app.album.trim.PlaybackClickListener;
import app.album.trim.StartTrimClickListener;
import app.album.trim.ThumbnailCallback;
import app.album.trim.TrimCompletionListener;
import app.album.trim.TrimMarginUpdater;
import app.album.trim.TrimPreparedListener;

import com.js.ll.R;

import java.io.File;

import video.trim.BackgroundExecutor;
import video.trim.DelayedTaskRunner;
import video.trim.ThumbnailAdapter;
import video.trim.TrimHost;

/**
 * The trimmer screen's view: the video, a strip of ten thumbnails that spans the longest clip
 * (MAX_DURATION) and scrolls along longer videos, a line that follows playback, and the play,
 * cancel and trim buttons. The clip is the stretch of the video under the strip.
 */
public class VideoTrimmerView extends FrameLayout {
    /**
     * Milliseconds, the unit of MediaPlayer durations and seeks; the strip's full width stands for
     * this much time.
     */
    public static final long MAX_DURATION = 15000L;
    /**
     * Static, so the last view built sets the pixel-to-time scale for every instance.
     */
    public static int thumbListWidth;

    public final Context context;
    public final VideoView videoView;
    public final TextView tipTextView;
    public final TextView playView;
    public final RecyclerView thumbList;
    public final View timelineView;
    public final ThumbnailAdapter thumbnailAdapter;
    public Uri videoUri;
    /**
     * A copy of videoUri, taken each time the video is prepared.
     */
    public Uri sourceFile;
    public TrimHost trimHost;
    public MediaPlayer player;
    /**
     * duration, startTime and endTime are in milliseconds; after setRange, 0 <= startTime <=
     * endTime <= duration for any duration of 0 or more.
     */
    public long duration;
    public long startTime;
    public long endTime;
    /**
     * The strip's total horizontal scroll in pixels, summed from each scroll event's dx.
     */
    public int scrollOffset;
    /**
     * The line's offset in pixels at the moment playback starts.
     */
    public int lastMargin;
    /**
     * Read by the next prepare only, then cleared.
     */
    public boolean restoreState;
    public ValueAnimator timelineAnimator;

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        thumbListWidth = context.getResources().getDisplayMetrics().widthPixels;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        FrameLayout videoFrame = new FrameLayout(context);
        videoView = new VideoView(context);
        videoFrame.addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        playView = new TextView(context);
        playView.setText("\u25B6");
        playView.setTextColor(Color.WHITE);
        // ARGB with alpha 0x80: half-transparent black behind the play symbol.
        playView.setBackgroundColor(0x80000000);
        playView.setPadding(40, 20, 40, 20);
        videoFrame.addView(playView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Height 0 with weight 1 gives the video all the height the tip, strip and buttons leave.
        column.addView(videoFrame, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        tipTextView = new TextView(context);
        tipTextView.setTextColor(Color.WHITE);
        tipTextView.setGravity(Gravity.CENTER);
        column.addView(tipTextView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        FrameLayout strip = new FrameLayout(context);
        thumbList = new RecyclerView(context);
        thumbList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        thumbnailAdapter = new ThumbnailAdapter(context);
        thumbList.setAdapter(thumbnailAdapter);
        thumbList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The strip spans MAX_DURATION, so a scroll of its whole width moves the clip by
                // that much.
                scrollOffset += dx;
                // With a 1080 px strip, a 540 px scroll gives 540 * 15000 / 1080 = 7500 ms; the
                // max(1, ...) avoids dividing by zero on a zero width.
                long start = scrollOffset * MAX_DURATION / Math.max(1, thumbListWidth);
                setRange(start);
            }
        });
        strip.addView(thumbList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        timelineView = new View(context);
        timelineView.setBackgroundColor(Color.WHITE);
        // 4 px wide and 50 dp tall, converted with the screen density.
        strip.addView(timelineView, new LayoutParams(4, (int) (50 * context.getResources().getDisplayMetrics().density)));
        column.addView(strip, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(R.string.cancel);
        Button trim = new Button(context);
        trim.setText(R.string.finish);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(trim, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        column.addView(buttons, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        playView.setOnClickListener(new PlaybackClickListener(this));
        cancel.setOnClickListener(new CancelTrimClickListener(this));
        trim.setOnClickListener(new StartTrimClickListener(this));
        videoView.setOnPreparedListener(new TrimPreparedListener(this));
        videoView.setOnCompletionListener(new TrimCompletionListener(this));
    }

    public void setOnTrimVideoListener(TrimHost trimHost) {
        this.trimHost = trimHost;
    }

    public void setRestoreState(boolean restoreState) {
        this.restoreState = restoreState;
    }

    /** Sets the clip to start at start (clamped to the video) and last at most MAX_DURATION. */
    public void setRange(long start) {
        // For a 40000 ms video, start 30000 is clamped to 25000 and the clip is 25000-40000; for a
        // 10000 ms video every start gives 0-10000.
        startTime = Math.max(0L, Math.min(start, Math.max(0L, duration - MAX_DURATION)));
        endTime = Math.min(duration, startTime + MAX_DURATION);
    }

    public void pauseVideo() {
        // There is no player before the video is prepared. Cancelling the animator stops the line
        // where it is.
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        if (timelineAnimator != null) {
            timelineAnimator.cancel();
        }
        playView.setVisibility(View.VISIBLE);
    }

    public static void handlePrepared(VideoTrimmerView view, MediaPlayer mp) {
        view.player = mp;
        view.sourceFile = view.videoUri;
        view.duration = mp.getDuration();
        // On a restore the saved range and the strip are kept as they are; otherwise the clip
        // starts at 0 and the thumbnails are decoded again.
        if (!view.restoreState) {
            view.setRange(0L);
            view.loadThumbnails();
        }
        view.restoreState = false;
        // Shows the clip's first frame, so a later play starts there.
        mp.seekTo((int) view.startTime);
    }

    public static void handleCompletion(VideoTrimmerView view) {
        view.pauseVideo();
        // Rewinds to the clip's start so the next tap plays the clip again.
        view.player.seekTo((int) view.startTime);
    }

    public static void togglePlayback(VideoTrimmerView view) {
        // Taps before the video is prepared do nothing.
        if (view.player == null) {
            return;
        }
        if (view.player.isPlaying()) {
            view.pauseVideo();
            return;
        }
        int position = view.player.getCurrentPosition();
        // For a 5000-20000 clip, a position of 21000 (or 3000) restarts playback at 5000.
        if (position < view.startTime || position >= view.endTime) {
            position = (int) view.startTime;
            view.player.seekTo(position);
        }
        view.player.start();
        view.playView.setVisibility(View.GONE);
        // The line runs across the strip from the playing position to the clip's end.
        LayoutParams params = (LayoutParams) view.timelineView.getLayoutParams();
        // For a 1080 px strip, a 5000-20000 clip and a position of 12500: from = 7500 * 1080 /
        // 15000 = 540 and to = 1080, over 7500 ms, so the line moves at playback speed.
        int from = (int) ((position - view.startTime) * thumbListWidth / MAX_DURATION);
        int to = (int) ((view.endTime - view.startTime) * thumbListWidth / MAX_DURATION);
        view.lastMargin = from;
        // The position is below endTime here, so the duration is positive; max(0, ...) keeps it
        // from going negative.
        view.timelineAnimator = ValueAnimator.ofInt(from, to).setDuration(Math.max(0L, view.endTime - position));
        view.timelineAnimator.setInterpolator(new LinearInterpolator());
        view.timelineAnimator.addUpdateListener(new TrimMarginUpdater(view, params));
        view.timelineAnimator.start();
    }

    /** Decodes ten frames per MAX_DURATION of video in the background and adds them to the strip. */
    public void loadThumbnails() {
        // Captured now, so the background task uses the URI and duration as they were when the
        // call was made.
        final Uri uri = videoUri;
        final long total = duration;
        final ThumbnailCallback callback = new ThumbnailCallback(this);
        BackgroundExecutor.execute(new BackgroundExecutor.BackgroundTask() {
            @Override
            public void execute() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(context, uri);
                    // 1500 ms between frames: a 40000 ms video gives frames at 0, 1500, ... 39000,
                    // which is 27 in all.
                    long step = MAX_DURATION / 10;
                    for (long time = 0; time < total; time += step) {
                        // getFrameAtTime takes microseconds, hence the * 1000. CLOSEST_SYNC takes
                        // the nearest key frame, which can lie a little off the asked time.
                        Bitmap frame = retriever.getFrameAtTime(time * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        if (frame != null) {
                            // Frames are handed to the main thread because the strip's views may
                            // only be touched there; a frame that fails to decode is skipped.
                            DelayedTaskRunner.postOnMain(new BitmapAddTask(callback, frame));
                        }
                    }
                } catch (RuntimeException e) {
                    // A bad source fails setDataSource with a runtime exception. Frames already
                    // posted stay on the strip.
                    e.printStackTrace();
                } finally {
                    try {
                        // Released in every case. Its own catch keeps a failing release from
                        // escaping the background task.
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }

    /** The folder the trimmed file goes under, beside the trimmer's thumbnails. */
    public static String getOutputPath(VideoTrimmerView view) {
        // getExternalCacheDir gives null when external storage is unavailable, so the internal
        // cache is used instead.
        File dir = view.context.getExternalCacheDir();
        if (dir == null) {
            dir = view.context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    public static void releaseResources() {
        DelayedTaskRunner.cancelPending();
    }
}
