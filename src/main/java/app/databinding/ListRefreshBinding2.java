/*
 * Pairs a LoadMoreRecyclerView from the album view package, not the one ImageRowBinding uses, with
 * a RefreshLayout as the views of a list layout; no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.example.album.view.LoadMoreRecyclerView;
import com.js.ll.component.view.RefreshLayout;

public abstract class ListRefreshBinding2 extends ViewDataBinding {
public final LoadMoreRecyclerView recyclerView;
public final RefreshLayout refreshLayout;

public ListRefreshBinding2(Object _bindingComponent, View _root
    , LoadMoreRecyclerView recyclerView
    , RefreshLayout refreshLayout
) {
        super(_bindingComponent, _root, 0
        );
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        }
}
