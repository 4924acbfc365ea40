/*
 * Abstract binding base for a refreshable list with an empty-state view. Besides the three views
 * it carries a loading flag whose setter each concrete subclass must supply.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.EmptyLayout;
import com.js.ll.component.view.LoadMoreRecyclerView;
import com.js.ll.component.view.RefreshLayout;

public abstract class LoadMoreBinding extends ViewDataBinding {
    public final EmptyLayout emptyLayout;
    public final LoadMoreRecyclerView recyclerView;
    public final RefreshLayout refreshLayout;
    /**
     * Backing value for the loading variable; this class declares setLoading but leaves storing
     * and applying the value to the subclass.
     */
    public boolean mLoading;

    public LoadMoreBinding(Object _bindingComponent, View _root
        , EmptyLayout emptyLayout, LoadMoreRecyclerView recyclerView, RefreshLayout refreshLayout
        ) {
        // Zero observable fields are registered; the loading flag is a plain field.
        super(_bindingComponent, _root, 0);
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setLoading(boolean loading);

}
