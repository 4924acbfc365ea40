/*
 * Abstract base for a list layout binding: a subclass passes eleven views, which the constructor
 * stores in final fields, and implements the click-listener setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListDetailBinding extends ViewDataBinding {
    public final ConstraintLayout bottomLayout;
    public final RecyclerView contentList;
    public final ProgressBar progressBar;
    public final RecyclerView secondList;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;
    public final TextView text6;
    public final ConstraintLayout topLayout;
    /**
     * Set through the subclass's setClickListener; null until then.
     */
    public View.OnClickListener mClickListener;
    /**
     * Parameters come in a different order from the fields (topLayout is fourth), so a subclass
     * must pass views by parameter position. Each field is assigned once here and never changes,
     * and zero observable fields are tracked.
     */
    public ListDetailBinding(Object _bindingComponent, View _root, ConstraintLayout bottomLayout,
            ConstraintLayout topLayout, RecyclerView contentList, ProgressBar progressBar,
            RecyclerView secondList, TextView text1, TextView text2, TextView text3, TextView text4,
            TextView text5, TextView text6) {
        super(_bindingComponent, _root, 0);
        this.bottomLayout = bottomLayout;
        this.contentList = contentList;
        this.progressBar = progressBar;
        this.secondList = secondList;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.topLayout = topLayout;
    }
    public abstract void setClickListener( View.OnClickListener clickListener);
}
