/*
 * Holds a button, a RecyclerView and three text views for a list layout, plus a click listener
 * field. It declares setClickListener for subclasses to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentListBaseBinding extends ViewDataBinding {

    /**
     * This field is not assigned in this class, so it stays null until a subclass sets it.
     */
    public View.OnClickListener mClickListener;

    public final Button button;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView footerText;

    /**
     * The 0 tells ViewDataBinding that there are no observed local fields.
     */
    public FragmentListBaseBinding(Object obj, View view, Button button2, RecyclerView recyclerView2, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, 0);
        this.button = button2;
        this.recyclerView = recyclerView2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.footerText = textView3;
    }

    public abstract void setClickListener(View.OnClickListener onClickListener);
}
