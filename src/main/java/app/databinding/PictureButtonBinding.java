/*
 * Holds an avatar, a name text, an info text and an action button for subclasses, each set once in
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public abstract class PictureButtonBinding extends ViewDataBinding {
    public final Button actionButton;
    public final PictureView avatar;
    public final TextView nameText;
    public final TextView infoText;

    /**
     * Unlike the other holders here, this constructor takes root first and the component last, so
     * callers must follow this order.
     */
    public PictureButtonBinding(final View root, final Button actionButton, final TextView nameText, final TextView infoText, final PictureView avatar, final Object component) {
        super(component, root, 0);
        this.actionButton = actionButton;
        this.avatar = avatar;
        this.nameText = nameText;
        this.infoText = infoText;
    }
}
