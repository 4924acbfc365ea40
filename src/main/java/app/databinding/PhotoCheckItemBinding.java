/*
 * Abstract binding base for a photo list item that holds a photo view, an image view and two text
 * views. It registers no observable fields, so subclasses only track whether a rebind is pending.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public abstract class PhotoCheckItemBinding extends ViewDataBinding {
    public final TextView headIcon;
    public final PictureView photo;
    public final ImageView self;
    public final TextView checking;

    public PhotoCheckItemBinding(Object _bindingComponent, View _root
        , TextView headIcon, PictureView photo, ImageView self, TextView checking) {
        // The 0 passed here is the count of observed local fields.
        super(_bindingComponent, _root, 0);
        this.headIcon = headIcon;
        this.photo = photo;
        this.self = self;
        this.checking = checking;
    }

}
