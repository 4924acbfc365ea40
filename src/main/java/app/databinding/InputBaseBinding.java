/*
 * Abstract base for an input row that stores an EditText and a label TextView and keeps a
 * replaceable click listener, which subclasses set through setClickListener.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class InputBaseBinding extends ViewDataBinding {
    public final android.widget.EditText inputText;
    public final android.widget.TextView label;

    /**
     * Not final: InputClickBinding replaces it and reads it again on each click.
     */
    public android.view.View.OnClickListener mClickListener;

    public InputBaseBinding(Object _bindingComponent, View _root, android.widget.EditText inputText, android.widget.TextView label) {
        super(_bindingComponent, _root, 0);
        this.inputText = inputText;
        this.label = label;
    }

    /**
     * Sets the click listener bound to this layout.
     */
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
}
