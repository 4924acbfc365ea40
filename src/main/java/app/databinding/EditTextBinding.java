/*
 * Holds an edit field and a title text view for a layout binding; the 0 passed to the parent is
 * its count of observable local fields, so none are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditTextBinding extends ViewDataBinding {
public final EditText editText;
public final TextView titleView;

public EditTextBinding(Object _bindingComponent, View _root
    , EditText editText
    , TextView titleView
) {
        super(_bindingComponent, _root, 0);
        this.editText = editText;
        this.titleView = titleView;
        }
}
