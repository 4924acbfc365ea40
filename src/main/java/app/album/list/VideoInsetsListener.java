/*
 * Applies system bar insets to VideoListActivity: the bottom bar height becomes bottom padding on
 * the given video list and the top bar height becomes top padding on the root view, after which
 * the insets are returned as consumed.
 */
package app.album.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.album.activity.VideoListActivity;
import com.js.ll.R;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class VideoInsetsListener implements OnApplyWindowInsetsListener {
    public final VideoListActivity activity;
    public final RecyclerView recyclerView;

    public VideoInsetsListener(VideoListActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int flag = VideoListActivity.NO_RESULT;
        var self = activity;
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        int bottom = bars.bottom;
        recyclerView.setPadding(0, 0, 0, bottom);
        // The padding goes on the root view looked up by id, not on the view the insets arrived
        // for.
        v = self.findViewById(R.id.root);
        v.setPadding(0, bars.top, 0, 0);
        return WindowInsetsCompat.CONSUMED;
    }
}
