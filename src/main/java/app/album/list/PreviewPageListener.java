/*
 * Uses the same grid-following logic as the photo activity's pager callback, here for
 * MediaFragment's list: a selected page outside the visible rows scrolls the list six items beyond
 * it, clamped to the first and last item.
 */
package app.album.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

public final class PreviewPageListener extends ViewPager2.OnPageChangeCallback {
    public final MediaFragment owner;
    public final ArrayList items;

    public PreviewPageListener(MediaFragment owner, ArrayList items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void onPageSelected(int position) {
        LinearLayoutManager m = (LinearLayoutManager) owner.recyclerView.getLayoutManager();
        if (m == null) return;
        int min = m.findFirstVisibleItemPosition();
        int max = m.findLastVisibleItemPosition();
        int target;
        if (position < min) {
            // Overshooting by six means a backward jump to page 20 targets 14, leaving some items
            // of context beyond the shown one.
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
