/*
 * Holds three image views, a LoadMoreRecyclerView and a RefreshLayout for a list layout that has a
 * click listener variable; no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.LoadMoreRecyclerView;
import com.js.ll.component.view.RefreshLayout;

public abstract class ImageRowBinding extends ViewDataBinding {
public final ImageView imageViewA;
public final ImageView imageViewB;
public final ImageView imageViewC;
/**
 * Stays null after construction until a subclass's setClickListener stores a listener here.
 */
public View.OnClickListener mClickListener;
public final LoadMoreRecyclerView recyclerView;
public final RefreshLayout refreshLayout;

public ImageRowBinding(Object _bindingComponent, View _root
    , ImageView imageViewA
    , ImageView imageViewB
    , ImageView imageViewC
    , LoadMoreRecyclerView recyclerView
    , RefreshLayout refreshLayout
) {
        super(_bindingComponent, _root, 0);
        this.imageViewA = imageViewA;
        this.imageViewB = imageViewB;
        this.imageViewC = imageViewC;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        }

/**
 * Concrete bindings implement this to store the listener and to schedule any rebind.
 */
public abstract void setClickListener(View.OnClickListener ClickListener);
}
