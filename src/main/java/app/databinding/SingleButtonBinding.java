/*
 * Holds one Button for a layout, set once in the constructor; the 0 passed to ViewDataBinding
 * means no local fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/** 显示单个的按钮 */
public abstract class SingleButtonBinding extends ViewDataBinding {

    public final Button button;

    public SingleButtonBinding(Object _bindingComponent, View _root, Button button) {

        super(_bindingComponent, _root, 0);
        this.button = button;
    }
}
