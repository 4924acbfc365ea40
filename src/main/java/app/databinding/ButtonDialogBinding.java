/*
 * Declares an abstract binding for a dialog layout that holds a button, two text views and a click
 * listener. Subclasses implement setClickListener() and choose which views forward clicks to it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonDialogBinding extends ViewDataBinding {
    public final Button button;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Starts null, because the constructor never sets it. DialogActionBinding reads it again on
     * each click.
     */
    public View.OnClickListener clickListener;
    public ButtonDialogBinding(Object _bindingComponent, View _root, Button button, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
