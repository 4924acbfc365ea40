/*
 * Keeps the photo grid in step with the browse pager: when the selected page falls outside the
 * rows now visible, the grid scrolls six items past it so the page's item comes into view along
 * with its neighbors.
 */
package app.album.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.example.album.activity.PhotoListActivity;

import java.util.ArrayList;

public final class PhotoPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final PhotoListActivity activity;
    public final ArrayList items;

    public PhotoPageChangeListener(PhotoListActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onPageSelected(int position) {
        var m = (LinearLayoutManager) activity.recyclerView.getLayoutManager();
        if (m == null) return;
        int min = m.findFirstVisibleItemPosition();
        int max = m.findLastVisibleItemPosition();
        int target;
        if (position < min) {
            // Example: with visible rows 10 to 29, page 3 scrolls to max(-3, 0) = 0, and page 40
            // in a 45-item list scrolls to min(46, 44) = 44.
            target = position - 6;
            target = Math.max(target, 0);
            m.scrollToPosition(target);
        }
        if (position > max) {
            target = position + 6;
            target = Math.min(target, items.size() - 1);
            m.scrollToPosition(target);
        }
    }
}
