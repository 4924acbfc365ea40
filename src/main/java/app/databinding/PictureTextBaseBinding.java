/*
 * Abstract base that holds two PictureView instances, a LinearLayout and two text views of a
 * layout as final fields. Concrete bindings fill these fields through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;
import com.js.ll.component.view.TextViewFixTouchConsume;

public abstract class PictureTextBaseBinding extends ViewDataBinding {
  @NonNull
  public final PictureView pictureView1;

  @NonNull
  public final PictureView pictureView2;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextViewFixTouchConsume fixTouchTextView;

  @NonNull
  public final TextView textView;

  /**
   * Subclasses pass views already found in the layout, and each is stored as given.
   */
  public PictureTextBaseBinding(Object _bindingComponent, View _root, PictureView pictureView1,
      PictureView pictureView2, LinearLayout layout, TextViewFixTouchConsume fixTouchTextView,
      TextView textView) {
    // The 0 tells ViewDataBinding that no observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.pictureView1 = pictureView1;
    this.pictureView2 = pictureView2;
    this.layout = layout;
    this.fixTouchTextView = fixTouchTextView;
    this.textView = textView;
  }
}
