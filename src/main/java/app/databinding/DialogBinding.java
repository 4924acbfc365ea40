/*
 * Abstract binding base exposing a dialog's content text view, with no observable fields
 * registered with ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding extends ViewDataBinding {
    public final TextView content;

    public DialogBinding(Object _bindingComponent, View _root
        , TextView content) {
        super(_bindingComponent, _root, 0);
        this.content = content;
    }

}
