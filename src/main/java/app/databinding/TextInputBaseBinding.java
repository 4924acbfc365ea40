/*
 * Abstract base storing an edit field and a text view as final fields. Subclasses such as
 * TextCountBinding find the views and pass them to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextInputBaseBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView textView;

  public TextInputBaseBinding(Object _bindingComponent, View _root, EditText editText,
      TextView textView) {
    super(_bindingComponent, _root, 0);
    this.editText = editText;
    this.textView = textView;
  }
}
