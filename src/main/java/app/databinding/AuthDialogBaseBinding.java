package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The real-name prompt dialog's binding: its views are only clicked by id, so it holds none.
 */
public abstract class AuthDialogBaseBinding extends ViewDataBinding {

    public AuthDialogBaseBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
