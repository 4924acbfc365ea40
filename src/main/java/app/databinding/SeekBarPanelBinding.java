/*
 * Holds a panel's root ConstraintLayout, a SeekBar and seven text views, all final and set once in
 * the constructor; the 0 passed to ViewDataBinding means no local fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SeekBarPanelBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final SeekBar seekBar;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final TextView fifthText;

    public final TextView sixthText;

    public final TextView seventhText;

    /**
     * The seven TextView parameters share one type, so an argument swapped between two of them
     * still compiles and binds the wrong label; a subclass must pass them in first-to-seventh
     * order.
     */
    public SeekBarPanelBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, SeekBar seekBar,
                               TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
                               TextView fifthText, TextView sixthText, TextView seventhText) {

        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.seekBar = seekBar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
    }
}
