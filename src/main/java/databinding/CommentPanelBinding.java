/*
 * Holds the views of a comment panel: an input with its group, emoji and close images, an avatar,
 * a list and send and title labels, all final and set once in the constructor. A click listener is
 * the one variable, kept in a mutable field whose setter the subclass provides. The 0 passed to
 * the base means no observable fields are tracked.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.js.ll.component.view.PictureView;

public abstract class CommentPanelBinding extends ViewDataBinding {
    /**
     * Null until a listener is supplied; unlike the view fields it is not final.
     */
    public View.OnClickListener onClick;
    public final EditText etInput;
    public final Group groupInput;
    public final ImageView ivEmoji;
    public final ImageView ivClose;
    public final PictureView ivAvatar;
    public final RecyclerView recyclerView;
    public final TextView tvSend;
    public final TextView tvTitle;

    public CommentPanelBinding(Object bindingComponent, View root, EditText etInput, Group groupInput,
            ImageView ivEmoji, ImageView ivClose, PictureView ivAvatar, RecyclerView recyclerView, TextView tvSend,
            TextView tvTitle) {
        super(bindingComponent, root, 0);
        this.etInput = etInput;
        this.groupInput = groupInput;
        this.ivEmoji = ivEmoji;
        this.ivClose = ivClose;
        this.ivAvatar = ivAvatar;
        this.recyclerView = recyclerView;
        this.tvSend = tvSend;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract here, so how the listener reaches the views depends on the subclass.
     */
    public abstract void setOnClick(View.OnClickListener onClick);
}
