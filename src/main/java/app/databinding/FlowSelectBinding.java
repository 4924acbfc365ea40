/*
 * Abstract base keeping a root ConstraintLayout, two FlowLayout views and a count TextView, filled
 * in by a subclass such as FlowOptionsBinding from its mapped slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.FlowLayout;

public abstract class FlowSelectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final FlowLayout flowOptions;
  @NonNull
  public final FlowLayout flowSelected;
  @NonNull
  public final TextView tvCount;

  /**
   * Arguments are stored in the order given, so a subclass that swaps the two FlowLayout arguments
   * still compiles but gets them reversed.
   */
  public FlowSelectBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
      FlowLayout flowOptions, FlowLayout flowSelected, TextView tvCount) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.flowOptions = flowOptions;
    this.flowSelected = flowSelected;
    this.tvCount = tvCount;
  }
}
