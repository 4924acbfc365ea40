/*
 * Abstract base storing two TextViews, each set once from a subclass's mapped views; it registers
 * no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView textFirst;
  @NonNull
  public final TextView textSecond;

  /**
   * Both parameters are TextView, so order alone decides which becomes textFirst and which
   * textSecond.
   */
  public TwoTextBinding2(Object _bindingComponent, View _root, TextView textFirst,
      TextView textSecond) {
    super(_bindingComponent, _root, 0);
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }
}
