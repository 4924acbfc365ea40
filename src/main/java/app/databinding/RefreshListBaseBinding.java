/*
 * Abstract binding that holds an EmptyLayout, a LoadMoreRecyclerView and a RefreshLayout, plus a
 * public refreshing flag that subclasses update through setRefreshing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.EmptyLayout;
import com.js.ll.component.view.LoadMoreRecyclerView;
import com.js.ll.component.view.RefreshLayout;

public abstract class RefreshListBaseBinding extends ViewDataBinding {

  @NonNull public final EmptyLayout emptyLayout;

  @NonNull public final LoadMoreRecyclerView recyclerView;

  @NonNull public final RefreshLayout refreshLayout;

  public RefreshListBaseBinding(
      Object _bindingComponent, View _root,
      EmptyLayout emptyLayout,
      LoadMoreRecyclerView recyclerView,
      RefreshLayout refreshLayout) {
    // A count of 0 means no observable fields are watched.
    super(_bindingComponent, _root, 0);
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Left to subclasses. The refreshing field below is public and starts false by Java default.
   */
  public abstract void setRefreshing(boolean refreshing);

  public boolean refreshing;
}
