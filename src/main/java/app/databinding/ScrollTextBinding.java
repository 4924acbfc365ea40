/*
 * Declares an abstract binding that holds a linear container, a scroll view and two text views,
 * all fixed at construction. It adds no variables or setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollTextBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ScrollView scrollView;
    public final TextView firstText;
    public final TextView secondText;

    public ScrollTextBinding(Object _bindingComponent, View _root, LinearLayout container, ScrollView scrollView, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.scrollView = scrollView;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
