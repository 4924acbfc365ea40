/*
 * Holds the views an edit form layout exposes: two text inputs, a RecyclerView and nine labels.
 * All are final and set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentEditBaseBinding extends ViewDataBinding {

    public final EditText firstInput;

    public final EditText secondInput;

    public final RecyclerView listView;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final TextView labelFive;

    public final TextView labelSix;

    public final TextView labelSeven;

    public final TextView labelEight;

    public final TextView labelNine;

    /**
     * The nine TextView parameters map to labelOne through labelNine in the order given. Because
     * they share a type, a subclass that passes them out of order still compiles but binds the
     * wrong labels. The 0 declares no observed local fields.
     */
    public FragmentEditBaseBinding(Object obj, View view, EditText editText, EditText editText2, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        super(obj, view, 0);
        this.firstInput = editText;
        this.secondInput = editText2;
        this.listView = recyclerView;
        this.labelOne = textView;
        this.labelTwo = textView2;
        this.labelThree = textView3;
        this.labelFour = textView4;
        this.labelFive = textView5;
        this.labelSix = textView6;
        this.labelSeven = textView7;
        this.labelEight = textView8;
        this.labelNine = textView9;
    }
}
