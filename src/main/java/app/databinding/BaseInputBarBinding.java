/*
 * Abstract data binding base for an input bar: an edit field, a line view and a title. Subclasses
 * implement setClickListener and decide which view the listener reaches.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseInputBarBinding extends ViewDataBinding {
    /**
     * Written by the subclass setter and read when a click is forwarded, so replacing it takes
     * effect on the next click.
     */
    public View.OnClickListener clickListener;

  // views
    public final EditText editText;

    public final View lineView;

    public final TextView titleView;

  public BaseInputBarBinding(Object _bindingComponent, View _root, EditText editText,
      View lineView, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.editText = editText;
        this.lineView = lineView;
        this.titleView = titleView;
    }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
