/*
 * Declares an abstract binding for a form with a submit button, two edit fields with a text label
 * each, a scroll view and a click listener field. The constructor only stores the views it is
 * given, and subclasses implement setClickListener().
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding extends ViewDataBinding {
    public final Button submitButton;
    public final EditText firstEdit;
    public final EditText secondEdit;
    public final ScrollView scrollView;
    public final TextView firstText;
    public final TextView secondText;

    public View.OnClickListener clickListener;
    public EditFormBinding(Object _bindingComponent, View _root, Button submitButton, EditText firstEdit, EditText secondEdit, ScrollView scrollView, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, 0);
        this.submitButton = submitButton;
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.scrollView = scrollView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
