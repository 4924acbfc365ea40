/*
 * Abstract data binding base for a layout that exposes a single TextView and watches no observable
 * local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTextViewBinding extends ViewDataBinding {

  // views
    public final TextView textView;

  public BaseTextViewBinding(Object _bindingComponent, View _root, TextView textView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }
}
