/*
 * Abstract base holding a PhotoView, a PictureView and a TextView for subclasses that map them
 * from one layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PhotoView;
import com.js.ll.component.view.PictureView;

public abstract class PhotoPictureBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView photoView;
  @NonNull
  public final PictureView pictureView;
  @NonNull
  public final TextView textView;

  public PhotoPictureBinding(Object _bindingComponent, View _root, PhotoView photoView,
      PictureView pictureView, TextView textView) {
    // The 0 means the binding tracks no observable fields; the three views are stored as passed.
    super(_bindingComponent, _root, 0);
    this.photoView = photoView;
    this.pictureView = pictureView;
    this.textView = textView;
  }
}
