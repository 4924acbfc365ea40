/*
 * Abstract base holding a submit Button and two EditText fields, each set once from views a
 * subclass has mapped.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InputFormBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSubmit;
  @NonNull
  public final EditText editFirst;
  @NonNull
  public final EditText editSecond;

  /**
   * Both EditText arguments share a type, so their order alone decides which one becomes
   * editFirst.
   */
  public InputFormBinding(Object _bindingComponent, View _root, Button buttonSubmit,
      EditText editFirst, EditText editSecond) {
    super(_bindingComponent, _root, 0);
    this.buttonSubmit = buttonSubmit;
    this.editFirst = editFirst;
    this.editSecond = editSecond;
  }
}
