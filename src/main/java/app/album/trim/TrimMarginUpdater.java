/*
 * Moves the timeline view with a margin animation. On each animator frame, the animated value is
 * written into one shared FrameLayout params object, which is then applied to the view again, so
 * the timeline shifts on every tick.
 */
package app.album.trim;

import android.animation.ValueAnimator;
import android.util.Log;
import android.widget.FrameLayout;

import com.example.album.view.VideoTrimmerView;

/**
 * Applies the animated left margin to the trimmer timeline view and logs
 * the view's last margin.
 */
public final class TrimMarginUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final VideoTrimmerView trimmerView;
    public final FrameLayout.LayoutParams params;

    public TrimMarginUpdater(VideoTrimmerView trimmerView, FrameLayout.LayoutParams params) {
        this.trimmerView = trimmerView;
        this.params = params;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, as ValueAnimator.ofInt does; a Float value
        // fails this cast.
        int leftMargin = (int) animation.getAnimatedValue();
        params.leftMargin = leftMargin;
        trimmerView.timelineView.setLayoutParams(params);
        // The log prints the view's lastMargin field, not the margin just applied.
        Log.d("VideoTrimmer", "----onAnimationUpdate--->>>>>>>" + trimmerView.lastMargin);
    }
}
