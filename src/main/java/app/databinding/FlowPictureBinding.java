/*
 * Abstract base holding five views of one layout: a Flow helper, a PictureView, the root
 * ConstraintLayout and two TextViews. Subclasses map the views and pass them in, and each is
 * stored once in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public abstract class FlowPictureBinding extends ViewDataBinding {
  @NonNull
  public final Flow flowFirst;
  @NonNull
  public final PictureView pictureView;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView textFirst;
  @NonNull
  public final TextView textSecond;

  public FlowPictureBinding(Object _bindingComponent, View _root, Flow flowFirst,
      PictureView pictureView, ConstraintLayout rootLayout, TextView textFirst,
      TextView textSecond) {
    // The 0 means no local fields are observed for changes.
    super(_bindingComponent, _root, 0);
    this.flowFirst = flowFirst;
    this.pictureView = pictureView;
    this.rootLayout = rootLayout;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }
}
