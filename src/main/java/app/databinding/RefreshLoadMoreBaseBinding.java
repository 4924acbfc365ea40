/*
 * Abstract binding with an EmptyLayout, a LoadMoreRecyclerView and a RefreshLayout, and a
 * refreshing flag that a subclass sets through the abstract setRefreshing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.EmptyLayout;
import com.js.ll.component.view.LoadMoreRecyclerView;
import com.js.ll.component.view.RefreshLayout;

public abstract class RefreshLoadMoreBaseBinding extends ViewDataBinding {

  @NonNull public final EmptyLayout emptyLayout;

  @NonNull public final LoadMoreRecyclerView recyclerView;

  @NonNull public final RefreshLayout refreshLayout;

  public RefreshLoadMoreBaseBinding(
      Object _bindingComponent, View _root,
      EmptyLayout emptyLayout,
      LoadMoreRecyclerView recyclerView,
      RefreshLayout refreshLayout) {
    // Zero observable fields are registered with the base class.
    super(_bindingComponent, _root, 0);
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Each subclass supplies the setter. The field it works with starts out false.
   */
  public abstract void setRefreshing(boolean refreshing);

  public boolean refreshing;
}
