/*
 * Abstract binding base holding a list, an arc progress bar, a scrolling text view and a score
 * text view for one layout. It registers no observable fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.js.ll.component.view.ArcProgressBar;
import com.js.ll.component.view.ScrollTextView;

public abstract class ScoreProgressBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final ArcProgressBar scoreProgress;
    public final ScrollTextView scrollTextView;
    public final TextView score;

    public ScoreProgressBinding(Object _bindingComponent, View _root
        , RecyclerView recyclerView, ArcProgressBar scoreProgress, ScrollTextView scrollTextView,
        TextView score) {
        // The 0 is the number of observed local fields, so no field change ever triggers a rebind.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.scoreProgress = scoreProgress;
        this.scrollTextView = scrollTextView;
        this.score = score;
    }

}
