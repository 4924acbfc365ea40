package app.lifecycle;

/**
 * Told by LoadMoreRecyclerView when the list nears its end; answers whether a load has started.
 */
public interface OnLoadMoreListener {
    boolean onLoadMore();
}
