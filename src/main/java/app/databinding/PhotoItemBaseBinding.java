package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

/**
 * Holds the views of one day of the sign-in reward strip: the day label and the reward picture.
 */
public abstract class PhotoItemBaseBinding extends ViewDataBinding {

  @NonNull public final TextView dayText;

  @NonNull public final PictureView photoView;

  public PhotoItemBaseBinding(Object _bindingComponent, View _root, TextView dayText,
      PictureView photoView) {
    super(_bindingComponent, _root, 0);
    this.dayText = dayText;
    this.photoView = photoView;
  }
}
