/*
 * Holds a load-more list and a RefreshLayout, and declares setRefreshEnabled for subclasses to
 * implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.LoadMoreRecyclerView;
import com.js.ll.component.view.RefreshLayout;

public abstract class LoadMoreRefreshBaseBinding extends ViewDataBinding {

    /**
     * This field is not assigned in this class, so it stays false until a subclass sets it.
     */
    public boolean mRefreshEnabled;

    public final LoadMoreRecyclerView listView;

    public final RefreshLayout refreshLayout;

    public LoadMoreRefreshBaseBinding(Object obj, View view, LoadMoreRecyclerView loadMoreRecyclerView, RefreshLayout refreshLayout2) {
        super(obj, view, 0);
        this.listView = loadMoreRecyclerView;
        this.refreshLayout = refreshLayout2;
    }

    public abstract void setRefreshEnabled(boolean refreshEnabled);
}
