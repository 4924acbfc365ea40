/*
 * Declares the views of a refreshable content layout (a root ConstraintLayout, an empty layout, a
 * load-more list and a RefreshLayout) and a refreshing flag. RefreshRootBinding is the subclass
 * shown that fills these views and implements setRefreshing.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.EmptyLayout;
import com.js.ll.component.view.LoadMoreRecyclerView;
import com.js.ll.component.view.RefreshLayout;

public abstract class RefreshContentBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final EmptyLayout emptyLayout;
    public final LoadMoreRecyclerView recyclerView;
    public final RefreshLayout refreshLayout;
    /**
     * RefreshRootBinding.executeBindings reads this flag to choose which of emptyLayout and
     * recyclerView to hide. Set it through setRefreshing so that a rebind is requested.
     */
    public boolean refreshing;

    public RefreshContentBinding(final Object component, final View root, final ConstraintLayout rootLayout, final EmptyLayout emptyLayout, final LoadMoreRecyclerView recyclerView, final RefreshLayout refreshLayout) {
        super(component, root, 0);
        this.rootLayout = rootLayout;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Implementations are expected to store the flag and schedule a rebind.
     */
    public abstract void setRefreshing(final boolean refreshing);
}
