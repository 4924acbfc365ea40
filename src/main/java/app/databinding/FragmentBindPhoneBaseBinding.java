/*
 * Holds the views a phone-binding form exposes and declares the click listener setter that
 * subclasses implement. The views are three inputs, two Groups, an icon, three plain views and six
 * text views. Every view field is final and is set only by the constructor, in the order its
 * parameters list them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBindPhoneBaseBinding extends ViewDataBinding {

    /**
     * This field is not assigned in this class, so it stays null unless a subclass sets it.
     */
    public View.OnClickListener mClickListener;

    public final Button submitButton;

    public final EditText firstInput;

    public final EditText secondInput;

    public final EditText thirdInput;

    public final Group firstGroup;

    public final Group secondGroup;

    public final ImageView iconView;

    public final View divider1;

    public final View divider2;

    public final View divider3;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView hintText;

    public final TextView errorText;

    public final TextView actionText;

    public final TextView footerText;

    /**
     * The parameters are positional and many share a type. Swapping two EditText or TextView
     * arguments would still compile but would bind the wrong views. The 0 declares no observed
     * local fields.
     */
    public FragmentBindPhoneBaseBinding(Object obj, View view, Button button, EditText editText, EditText editText2, EditText editText3, Group group, Group group2, ImageView imageView, View view2, View view3, View view4, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(obj, view, 0);
        this.submitButton = button;
        this.firstInput = editText;
        this.secondInput = editText2;
        this.thirdInput = editText3;
        this.firstGroup = group;
        this.secondGroup = group2;
        this.iconView = imageView;
        this.divider1 = view2;
        this.divider2 = view3;
        this.divider3 = view4;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.hintText = textView3;
        this.errorText = textView4;
        this.actionText = textView5;
        this.footerText = textView6;
    }

    public abstract void setClickListener(View.OnClickListener onClickListener);
}
