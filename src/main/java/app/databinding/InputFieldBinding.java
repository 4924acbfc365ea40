/*
 * Holds an input field and its hint text view for a layout binding. The 0 passed to the base class
 * means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InputFieldBinding extends ViewDataBinding {
  public final EditText input;

  public final TextView hint;

  public InputFieldBinding(Object _bindingComponent, View _root, EditText input, TextView hint) {
    super(_bindingComponent, _root, 0);
    this.input = input;
    this.hint = hint;
  }
}
