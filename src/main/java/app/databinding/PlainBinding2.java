/*
 * Declares an abstract binding with no view fields. It only passes the component and root to
 * ViewDataBinding, with no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding2 extends ViewDataBinding {

    public PlainBinding2(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
