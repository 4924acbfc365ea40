/*
 * Base holding a single TextView for its subclasses, with no tracked observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding extends ViewDataBinding {
    public final TextView textView;

    public TextOnlyBinding(final Object component, final View root, final TextView textView) {
        super(component, root, 0);
        this.textView = textView;
    }
}
