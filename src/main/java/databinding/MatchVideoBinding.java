/*
 * Holds the views of a video match screen: a match button, back and close images, five text views
 * and a MatchVideoView, all final and set in the constructor. Two variables, a click listener and
 * a matching state, live in mutable fields whose setters a subclass implements. The 0 passed to
 * the base means no observable fields are tracked.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.js.ll.component.view.MatchVideoView;

public abstract class MatchVideoBinding extends ViewDataBinding {
    public View.OnClickListener onClick;
    /**
     * Java gives it false until setMatching supplies a value.
     */
    public boolean matching;
    public final MaterialButton btnMatch;
    public final ImageView ivBack;
    public final ImageView ivClose;
    public final TextView tvTitle;
    public final TextView tvTip;
    public final TextView tvCount;
    public final TextView tvDesc;
    public final TextView tvTime;
    public final MatchVideoView matchVideoView;

    public MatchVideoBinding(Object bindingComponent, View root, MaterialButton btnMatch, ImageView ivBack,
            ImageView ivClose, TextView tvTitle, TextView tvTip, TextView tvCount, TextView tvDesc, TextView tvTime,
            MatchVideoView matchVideoView) {
        super(bindingComponent, root, 0);
        this.btnMatch = btnMatch;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
        this.tvTip = tvTip;
        this.tvCount = tvCount;
        this.tvDesc = tvDesc;
        this.tvTime = tvTime;
        this.matchVideoView = matchVideoView;
    }

    public abstract void setOnClick(View.OnClickListener onClick);

    /**
     * Abstract, so the subclass decides how the matching state reaches the views.
     */
    public abstract void setMatching(boolean matching);
}
