/*
 * Abstract base that stores four buttons and four image views of a layout as public final fields.
 * Concrete bindings only need to find the views and pass them up.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FourButtonBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  public FourButtonBaseBinding(Object _bindingComponent, View _root, Button button1,
      Button button2, Button button3, Button button4, ImageView imageView1, ImageView imageView2,
      ImageView imageView3, ImageView imageView4) {
    // The 0 is the count of observable local fields that ViewDataBinding tracks, so no field
    // change callbacks are set up here.
    super(_bindingComponent, _root, 0);
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
  }
}
