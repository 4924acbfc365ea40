/*
 * Abstract binding that keeps a close ImageView and a description TextView, which
 * UpdateDialogBinding fills from its slot array.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UpdateDialogBaseBinding extends ViewDataBinding {

  @NonNull public final ImageView closeIcon;

  @NonNull public final TextView descriptionView;

  public UpdateDialogBaseBinding(
      Object _bindingComponent, View _root,
      ImageView closeIcon,
      TextView descriptionView) {
    // Zero observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.closeIcon = closeIcon;
    this.descriptionView = descriptionView;
  }
}
