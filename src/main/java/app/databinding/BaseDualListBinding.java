/*
 * Abstract data binding base for a layout with two RecyclerViews, which it holds as final fields.
 * It passes 0 as the observable local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseDualListBinding extends ViewDataBinding {

  // views
    public final RecyclerView firstRecyclerView;

    public final RecyclerView secondRecyclerView;

  public BaseDualListBinding(Object _bindingComponent, View _root,
      RecyclerView firstRecyclerView, RecyclerView secondRecyclerView) {
        super(_bindingComponent, _root, 0);
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
    }
}
