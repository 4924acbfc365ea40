/*
 * Abstract binding that stores a PictureView and three TextViews handed over by a subclass, and
 * has no behaviour beyond keeping those final references.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public abstract class InfoBaseBinding extends ViewDataBinding {

  @NonNull public final PictureView pictureView;

  @NonNull public final TextView firstText;

  @NonNull public final TextView secondText;

  @NonNull public final TextView thirdText;

  public InfoBaseBinding(
      Object _bindingComponent, View _root,
      PictureView pictureView,
      TextView firstText,
      TextView secondText,
      TextView thirdText) {
    // The observable-field count passed here is 0.
    super(_bindingComponent, _root, 0);
    this.pictureView = pictureView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
