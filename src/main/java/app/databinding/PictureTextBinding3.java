/*
 * Abstract base storing one PictureView and one TextView from a subclass's mapped layout in public
 * final fields, with no observed fields and no other behavior.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public abstract class PictureTextBinding3 extends ViewDataBinding {
  @NonNull
  public final PictureView pictureView;
  @NonNull
  public final TextView textView;

  public PictureTextBinding3(Object _bindingComponent, View _root, PictureView pictureView,
      TextView textView) {
    super(_bindingComponent, _root, 0);
    this.pictureView = pictureView;
    this.textView = textView;
  }
}
