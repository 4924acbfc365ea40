/*
 * Holds the views a record list layout exposes: an AuthScrollRecyclerView, a root
 * ConstraintLayout, a LinearLayout of buttons, a load-more list and a RefreshLayout. Each one is
 * final and set once.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.AuthScrollRecyclerView;
import com.js.ll.component.view.LoadMoreRecyclerView;
import com.js.ll.component.view.RefreshLayout;

public abstract class FragmentRecordListBaseBinding extends ViewDataBinding {

    public final AuthScrollRecyclerView recyclerView;

    public final ConstraintLayout rootLayout;

    public final LinearLayout llButtons;

    public final LoadMoreRecyclerView loadMoreList;

    public final RefreshLayout refreshLayout;

    /**
     * The two list parameters have different types, so the compiler catches a swap between them.
     * The 0 declares that this binding observes no local fields.
     */
    public FragmentRecordListBaseBinding(Object obj, View view, AuthScrollRecyclerView authScrollRecyclerView, ConstraintLayout constraintLayout, LinearLayout linearLayout, LoadMoreRecyclerView loadMoreRecyclerView, RefreshLayout refreshLayout2) {
        super(obj, view, 0);
        this.recyclerView = authScrollRecyclerView;
        this.rootLayout = constraintLayout;
        this.llButtons = linearLayout;
        this.loadMoreList = loadMoreRecyclerView;
        this.refreshLayout = refreshLayout2;
    }
}
