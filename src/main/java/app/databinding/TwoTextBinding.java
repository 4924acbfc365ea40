/*
 * Declares an abstract binding that holds a title text, a subtitle text and a plain divider view.
 * The constructor only stores the three and passes no observed fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public final View divider;

    public TwoTextBinding(Object _bindingComponent, View _root, TextView titleView, TextView subtitleView, View divider) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
    }
}
