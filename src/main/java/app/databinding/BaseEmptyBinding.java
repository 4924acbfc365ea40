/*
 * Abstract data binding base with no views or variables; the constructor takes the root before the
 * component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseEmptyBinding extends ViewDataBinding {

  public BaseEmptyBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }
}
