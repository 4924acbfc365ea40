/*
 * Extends RecyclerView to ask a listener for more data when the user scrolls to the last item.
 * setOnLoadMoreListener stores the listener and attaches the inner scroll listener. On each
 * scroll, that listener finds the last visible position, and when it reaches the final item while
 * no load is pending, it calls onLoadMore and stores the boolean result as the loading flag. The
 * caller clears the flag with setLoading(false) once loading ends, so the next bottom scroll can
 * trigger again. Only LinearLayoutManager is accepted, because the position lookups need its
 * methods.
 */
package com.js.ll.component.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.OnLoadMoreListener;

/**
 * 列表滑动到底部加载更多控件
 *
 */

public class LoadMoreRecyclerView extends RecyclerView {
    /**
     * While true, no further onLoadMore calls are made until setLoading resets it.
     */
    public boolean loading;
    public OnLoadMoreListener loadMoreListener;
    /**
     * Holds the last visible position from the previous scroll callback, so callbacks where that
     * position has not moved are skipped.
     */
    public int lastVisiblePosition;

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loading = false;
    }

    public OnLoadMoreListener getOnLoadMoreListener() {
        return loadMoreListener;
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        // Rejecting other managers keeps the cast to LinearLayoutManager in the scroll listener
        // from failing.
        if (layout instanceof LinearLayoutManager) {
            super.setLayoutManager(layout);
        } else {
            throw new IllegalArgumentException("LoadMoreRecyclerView must have a LinearLayoutManager!");
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void setLoading(boolean bl) {
        loading = bl;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        addOnScrollListener(new LoadMoreScrollListener());
    }

    public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            LoadMoreRecyclerView loadMoreRecyclerView = (LoadMoreRecyclerView) recyclerView;
            OnLoadMoreListener loadMoreListener = loadMoreRecyclerView.getOnLoadMoreListener();
            LinearLayoutManager layoutManager = (LinearLayoutManager) loadMoreRecyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            int itemCount = layoutManager.getItemCount();
            int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            // When no item is fully visible, for example an item taller than the list, the last
            // partly visible item is used instead.
            if (lastVisibleItemPosition == -1) {
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }
            if (lastVisiblePosition == lastVisibleItemPosition) return;
            int offset = recyclerView.computeVerticalScrollOffset();
            // Fires only at the last item, with no load pending, and once the list has moved from
            // its start (offset above zero). A reversed layout at offset zero also counts. For
            // example, with 20 items, a last visible position of 19 meets 19 >= 19.
            if (lastVisibleItemPosition >= itemCount - 1 && !loadMoreRecyclerView.loading && (offset > 0 || (layoutManager.getReverseLayout() && offset == 0))) {
                // The listener's result becomes the loading flag, so returning true holds off
                // repeat requests.
                setLoading(loadMoreListener.onLoadMore());
            }
            lastVisiblePosition = lastVisibleItemPosition;
        }

        @Override
        public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    }
}
