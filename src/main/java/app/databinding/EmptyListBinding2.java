/*
 * Holds the views of an empty-list layout (an EmptyLayout, a container and a recycler view) plus a
 * refreshing flag, and leaves the click handler and refreshing setters to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.ContextMenuRecyclerView;
import com.js.ll.component.view.EmptyLayout;

/** 空列表 */
public abstract class EmptyListBinding2 extends ViewDataBinding {

    public final EmptyLayout emptyLayout;

    public final ConstraintLayout containerLayout;

    public final ContextMenuRecyclerView recyclerView;

    /**
     * Unlike the final view references, this field is mutable and unsynchronized, and it can be
     * written directly as well as through setRefreshing.
     */
    public boolean refreshing;

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public abstract void setRefreshing(boolean refreshing);

    public EmptyListBinding2(Object _bindingComponent, View _root, EmptyLayout emptyLayout,
                             ConstraintLayout containerLayout, ContextMenuRecyclerView recyclerView) {

        // The 0 tells ViewDataBinding that this layout observes no local fields.
        super(_bindingComponent, _root, 0);
        this.emptyLayout = emptyLayout;
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
    }
}
