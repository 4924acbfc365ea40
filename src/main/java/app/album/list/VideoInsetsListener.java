package app.album.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.album.activity.VideoListActivity;
import com.js.ll.R;

import graphics.InsetValues;
import insets.InsetsListener;
import insets.InsetsSnapshot;

/**
 * Applies system bar insets to the video list. The bottom inset pads the list so the last row
 * clears the bars, and the top inset pads the root view.
 */
public final class VideoInsetsListener implements InsetsListener {
    public final VideoListActivity activity;
    public final RecyclerView recyclerView;

    public VideoInsetsListener(VideoListActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public final InsetsSnapshot onApplyWindowInsets(View v, InsetsSnapshot insets) {
        int flag = VideoListActivity.NO_RESULT;
        var self = activity;
        // Uses the same inset mask as the photo list, so both screens pad the same way.
        InsetValues bars = insets.getInsets(7);
        int bottom = bars.bottom;
        recyclerView.setPadding(0, 0, 0, bottom);
        v = self.findViewById(R.id.root);
        v.setPadding(0, bars.top, 0, 0);
        return InsetsSnapshot.CONSUMED;
    }
}
