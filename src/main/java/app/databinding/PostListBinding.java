/*
 * Base binding for a screen with a text input, clear and search icons, an avatar, a list, a title,
 * an empty-state text and a constraint group. A generated subclass finds these views and passes
 * them to the constructor, which keeps them in final fields so callers can reach each view
 * directly. The click listener is the one variable: clickListener can hold it, and the subclass
 * implements setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.js.ll.component.view.PictureView;

/**
 * The new-moment dialog: the text input with its length counter, the picture list and the picked
 * video with its cover and clickable icons.
 */
public abstract class PostListBinding extends ViewDataBinding {
    public final EditText inputText;
    public final Group contentGroup;
    public final ImageView clearView;
    public final ImageView searchView;
    public final PictureView avatarView;
    public final RecyclerView listView;
    public final TextView titleText;
    public final TextView emptyText;
    public View.OnClickListener clickListener;

    public PostListBinding(Object _bindingComponent, View _root, EditText inputText, Group contentGroup,
            ImageView clearView, ImageView searchView, PictureView avatarView, RecyclerView listView,
            TextView titleText, TextView emptyText) {
        // The 0 is the local field count, so this binding watches no observable fields and no
        // field change ever marks it dirty.
        super(_bindingComponent, _root, 0);
        this.inputText = inputText;
        this.contentGroup = contentGroup;
        this.clearView = clearView;
        this.searchView = searchView;
        this.avatarView = avatarView;
        this.listView = listView;
        this.titleText = titleText;
        this.emptyText = emptyText;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
