/*
 * Abstract base for a binding that exposes no views beyond the root and tracks no observable
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding {
    public PlainBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
