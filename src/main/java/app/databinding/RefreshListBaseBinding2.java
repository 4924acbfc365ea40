/*
 * Declares an abstract binding for a refreshable list that holds an empty layout, a load-more
 * list, a refresh layout and a showList flag. The constructor only stores the three views, and
 * showList starts false. Subclasses implement setShowList().
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.EmptyLayout;
import com.js.ll.component.view.LoadMoreRecyclerView;
import com.js.ll.component.view.RefreshLayout;

public abstract class RefreshListBaseBinding2 extends ViewDataBinding {
    public final EmptyLayout emptyLayout;
    public final LoadMoreRecyclerView listView;
    public final RefreshLayout refreshLayout;

    public boolean showList;
    public RefreshListBaseBinding2(Object _bindingComponent, View _root, EmptyLayout emptyLayout, LoadMoreRecyclerView listView, RefreshLayout refreshLayout) {
        super(_bindingComponent, _root, 0);
        this.emptyLayout = emptyLayout;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setShowList(boolean showList);
}
