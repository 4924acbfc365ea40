/*
 * Abstract binding that holds two RecyclerViews and a title TextView from one layout, and only
 * stores the references a subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DualListBaseBinding extends ViewDataBinding {

  @NonNull public final RecyclerView primaryList;

  @NonNull public final RecyclerView secondaryList;

  @NonNull public final TextView titleText;

  public DualListBaseBinding(
      Object _bindingComponent, View _root,
      RecyclerView primaryList,
      RecyclerView secondaryList,
      TextView titleText) {
    // Zero observable fields are registered with ViewDataBinding.
    super(_bindingComponent, _root, 0);
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.titleText = titleText;
  }
}
