/*
 * Declares the views that an empty-or-list binding exposes and the flag that decides which of them
 * shows. A subclass does the binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.EmptyLayout;
import com.js.ll.component.view.LoadMoreRecyclerView;
import com.js.ll.component.view.RefreshLayout;

public abstract class EmptyRefreshListBaseBinding extends ViewDataBinding {

    /**
     * Holds the last value passed to setEmptyState. EmptyRefreshListBinding reads it in
     * executeBindings() to choose visibility.
     */
    public boolean mEmptyState;

    public final EmptyLayout emptyLayout;

    public final LoadMoreRecyclerView listView;

    public final RefreshLayout refreshLayout;

    public EmptyRefreshListBaseBinding(Object obj, View view, EmptyLayout emptyLayout2, LoadMoreRecyclerView loadMoreRecyclerView, RefreshLayout refreshLayout2) {
        super(obj, view, 0);
        this.emptyLayout = emptyLayout2;
        this.listView = loadMoreRecyclerView;
        this.refreshLayout = refreshLayout2;
    }

    public abstract void setEmptyState(boolean emptyState);
}
