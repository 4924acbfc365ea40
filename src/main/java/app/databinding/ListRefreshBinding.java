/*
 * Declares the views of a pull-to-refresh list (an empty layout, a load-more list and a refresh
 * layout) plus a refreshing flag. The setter for that flag is left to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.EmptyLayout;
import com.js.ll.component.view.LoadMoreRecyclerView;
import com.js.ll.component.view.RefreshLayout;

public abstract class ListRefreshBinding extends ViewDataBinding {
    public final EmptyLayout emptyLayout;
    public final LoadMoreRecyclerView recyclerView;
    public final RefreshLayout refreshLayout;
    /**
     * Writing this field directly schedules nothing; only a subclass's setRefreshing can mark the
     * binding dirty.
     */
    public boolean refreshing;

    public ListRefreshBinding(final Object component, final View root, final EmptyLayout emptyLayout, final LoadMoreRecyclerView recyclerView, final RefreshLayout refreshLayout) {
        // The 0 passed up means no observable local fields are tracked.
        super(component, root, 0);
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setRefreshing(final boolean refreshing);
}
