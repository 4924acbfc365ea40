package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

/**
 * Base for a picture row with a delete icon: it keeps the views passed in and binds nothing itself.
 */
public abstract class AvatarBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final PictureView photoView;

    public AvatarBinding(Object _bindingComponent, View _root, ImageView iconView, PictureView photoView) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.photoView = photoView;
    }
}
