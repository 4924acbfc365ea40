/*
 * Abstract binding that keeps a button and a text view from one layout, plus a public
 * click-listener slot that a subclass fills through setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActionBaseBinding extends ViewDataBinding {

  @NonNull public final Button actionButton;

  @NonNull public final TextView actionText;

  public ActionBaseBinding(
      Object _bindingComponent, View _root,
      Button actionButton,
      TextView actionText) {
    // Passing 0 tells ViewDataBinding that no observable fields are tracked for this layout.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.actionText = actionText;
  }

  /**
   * A subclass stores the listener in clickListener below, and the listener may be null.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public View.OnClickListener clickListener;
}
