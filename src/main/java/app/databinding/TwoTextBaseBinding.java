/*
 * Abstract base that keeps two text views of a layout as final fields and registers no observable
 * local fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  public TwoTextBaseBinding(Object _bindingComponent, View _root, TextView textView1,
      TextView textView2) {
    super(_bindingComponent, _root, 0);
    this.textView1 = textView1;
    this.textView2 = textView2;
  }
}
