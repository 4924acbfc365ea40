/*
 * Holds the two Buttons, RangeSlider and value TextView of a dialog layout, plus a click listener
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.RangeSlider;

public abstract class RangeDialogBinding extends ViewDataBinding {
    public final Button leftButton;
    public final Button rightButton;
    public final RangeSlider rangeSlider;
    public final TextView valueText;
    public View.OnClickListener clickListener;

    public RangeDialogBinding(Object obj, View view, Button button, Button button2, RangeSlider rangeSlider, TextView textView) {
        super(obj, view, 0);
        this.leftButton = button;
        this.rightButton = button2;
        this.rangeSlider = rangeSlider;
        this.valueText = textView;
    }

    /**
     * Only declared here; the concrete binding decides which buttons receive the listener.
     */
    public abstract void setClickHandler(View.OnClickListener onClickListener);
}
