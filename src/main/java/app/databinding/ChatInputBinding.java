/*
 * Declares the view fields of a chat screen binding: the root and input layouts, the message list,
 * the input box, the emoji area, the IME layout, the avatars, the icons and the text views. Each
 * field is set once in the constructor from views that a subclass maps. The class has no bindable
 * state of its own. The rest of the ViewDataBinding contract, such as invalidateAll and
 * executeBindings, is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.AudioRecordButton;
import com.js.ll.component.view.LoadMoreRecyclerView;
import com.js.ll.component.view.PictureView;
import com.js.ll.ime.ImeLayout;

public abstract class ChatInputBinding extends ViewDataBinding {
    public final AudioRecordButton voiceButton;
    public final PictureView avatarLeft;
    public final PictureView avatarRight;
    public final ImageView cameraIcon;
    public final TextView countText;
    public final FrameLayout emojiContainer;
    public final ImageView emojiIcon;
    public final EditText inputEdit;
    public final ConstraintLayout inputLayout;
    /**
     * A ConstraintLayout Group changes the visibility of all of its referenced views together.
     */
    public final Group groupMenu;
    public final TextView hintText;
    public final ImeLayout imeLayout;
    public final ImageView keyboardIcon;
    public final LoadMoreRecyclerView messageList;
    public final ImageView moreIcon;
    public final ConstraintLayout rootLayout;
    public final ImageView sendIcon;
    public final TextView sendText;
    public final TextView tipText;
    public final TextView titleText;
    public final ImageView voiceIcon;

    /**
     * Arguments must come in exactly this order. Several share a type (ImageView, TextView,
     * PictureView), so a swapped pair still compiles but binds the wrong view.
     */
    public ChatInputBinding(final Object component, final View root, final ConstraintLayout rootLayout, final ConstraintLayout inputLayout, final EditText inputEdit, final FrameLayout emojiContainer, final ImeLayout imeLayout, final Group groupMenu, final ImageView voiceIcon, final ImageView keyboardIcon, final ImageView cameraIcon, final PictureView avatarLeft, final PictureView avatarRight, final ImageView sendIcon, final ImageView moreIcon, final ImageView emojiIcon, final AudioRecordButton voiceButton, final LoadMoreRecyclerView messageList, final TextView titleText, final TextView sendText, final TextView hintText, final TextView countText, final TextView tipText) {
        // The 0 passed up means the binding tracks no observable local fields.
        super(component, root, 0);
        this.rootLayout = rootLayout;
        this.inputLayout = inputLayout;
        this.inputEdit = inputEdit;
        this.emojiContainer = emojiContainer;
        this.imeLayout = imeLayout;
        this.groupMenu = groupMenu;
        this.voiceIcon = voiceIcon;
        this.keyboardIcon = keyboardIcon;
        this.cameraIcon = cameraIcon;
        this.avatarLeft = avatarLeft;
        this.avatarRight = avatarRight;
        this.sendIcon = sendIcon;
        this.moreIcon = moreIcon;
        this.emojiIcon = emojiIcon;
        this.voiceButton = voiceButton;
        this.messageList = messageList;
        this.titleText = titleText;
        this.sendText = sendText;
        this.hintText = hintText;
        this.countText = countText;
        this.tipText = tipText;
    }
}
