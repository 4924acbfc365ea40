/*
 * Holds the two MaterialButtons, message TextView and cancel Button of a dialog layout, plus a
 * click listener field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    public final MaterialButton primaryButton;
    public final TextView messageText;
    public final MaterialButton secondaryButton;
    public final Button cancelButton;
    public View.OnClickListener clickListener;

    public DialogButtonsBinding(Object obj, View view, MaterialButton materialButton, TextView textView, MaterialButton materialButton2, Button button) {
        // The 0 means this binding tracks no observable fields of its own.
        super(obj, view, 0);
        this.primaryButton = materialButton;
        this.messageText = textView;
        this.secondaryButton = materialButton2;
        this.cancelButton = button;
    }

    /**
     * Only declared here; each concrete subclass decides how the handler reaches the buttons.
     */
    public abstract void setClickHandler(View.OnClickListener onClickListener);
}
