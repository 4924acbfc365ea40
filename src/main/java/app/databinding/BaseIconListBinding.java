/*
 * Abstract data binding base for a layout with an image, a list and a text view. It leaves storing
 * the click listener and scheduling a rebind to the subclass through the abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseIconListBinding extends ViewDataBinding {
    /**
     * Set by the subclass's setClickListener; the base reads it nowhere itself.
     */
    public View.OnClickListener clickListener;

  // views
    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public final TextView textView;

  public BaseIconListBinding(Object _bindingComponent, View _root, ImageView imageView,
      RecyclerView recyclerView, TextView textView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
