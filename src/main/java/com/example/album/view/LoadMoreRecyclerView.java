/*
 * A list that asks an OnLoadMoreListener for more items once scrolling reaches the last position.
 * The listener's return value becomes the loading flag, which blocks further requests until
 * setLoading(false) is called. lastVisiblePosition keeps a single position from firing twice as
 * scroll events repeat. Only LinearLayoutManager instances are accepted, since the scroll logic
 * casts to that type.
 */
package com.example.album.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LoadMoreRecyclerView extends RecyclerView {

    /**
     * Last position the scroll listener acted on; starts at 0.
     */
    public int lastVisiblePosition;
    public boolean loading;
    public OnLoadMoreListener onLoadMoreListener;

    public interface OnLoadMoreListener {
        boolean loadMore();
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        loading = false;
    }

    public OnLoadMoreListener getOnLoadMoreListener() {
        return onLoadMoreListener;
    }

    @Override
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            super.setLayoutManager(layoutManager);
            return;
        }
        throw new IllegalArgumentException("LoadMoreRecyclerView must have a LinearLayoutManager!");
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
        // Each call registers another ScrollListener alongside any added before.
        addOnScrollListener(new ScrollListener());
    }

    public final class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            LoadMoreRecyclerView loadMoreView = (LoadMoreRecyclerView) recyclerView;
            OnLoadMoreListener onLoadMoreListener = loadMoreView.getOnLoadMoreListener();
            LinearLayoutManager layoutManager = (LinearLayoutManager) loadMoreView.getLayoutManager();
            if (layoutManager != null) {
                int itemCount = layoutManager.getItemCount();
                int findLastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // -1 means no item is fully visible, as when one item is taller than the list, so
                // the last partly visible item is used.
                if (findLastCompletelyVisibleItemPosition == -1) {
                    findLastCompletelyVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                }
                LoadMoreRecyclerView outer = LoadMoreRecyclerView.this;
                if (outer.lastVisiblePosition != findLastCompletelyVisibleItemPosition) {
                    int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                    // load more once the last item is reached and the list has actually been scrolled
                    if (findLastCompletelyVisibleItemPosition >= itemCount - 1 && !loadMoreView.loading && (computeVerticalScrollOffset > 0 || (layoutManager.getReverseLayout() && computeVerticalScrollOffset == 0))) {
                        outer.setLoading(onLoadMoreListener.loadMore());
                    }
                    // Updated even when no load starts, so the same last position does not trigger
                    // again until it changes.
                    outer.lastVisiblePosition = findLastCompletelyVisibleItemPosition;
                }
            }
        }
    }

}
