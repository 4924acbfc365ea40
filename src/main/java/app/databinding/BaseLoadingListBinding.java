/*
 * Abstract data binding base for a refreshable, load-more list with an empty-state view. It
 * exposes the three views and a loading flag whose abstract setter subclasses implement, so the
 * base itself never reacts to a change in loading.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.EmptyLayout;
import com.js.ll.component.view.LoadMoreRecyclerView;
import com.js.ll.component.view.RefreshLayout;

public abstract class BaseLoadingListBinding extends ViewDataBinding {

  // views
    public final EmptyLayout emptyLayout;

    public final LoadMoreRecyclerView recyclerView;

    public final RefreshLayout refreshLayout;

  // variable values
    public boolean loading;

  public BaseLoadingListBinding(Object _bindingComponent, View _root, EmptyLayout emptyLayout,
      LoadMoreRecyclerView recyclerView, RefreshLayout refreshLayout) {
        super(_bindingComponent, _root, 0);
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

  public abstract void setLoading(boolean loading);
}
