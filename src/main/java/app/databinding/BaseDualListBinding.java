package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseDualListBinding extends ViewDataBinding {

  // views
    public final RecyclerView firstRecyclerView;

    public final RecyclerView secondRecyclerView;

  /**
   * Both lists share a type, so swapping arguments compiles yet exchanges first and second.
   */
  public BaseDualListBinding(Object _bindingComponent, View _root,
      RecyclerView firstRecyclerView, RecyclerView secondRecyclerView) {
        super(0, _root, _bindingComponent);
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
    }
}
