/*
 * Abstract binding base holding a photo view with a title and a subtitle text view, registering no
 * observable fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PhotoView;

public abstract class PhotoTextBinding extends ViewDataBinding {
    public final PhotoView photo;
    public final TextView titleText;
    public final TextView subtitleText;

    public PhotoTextBinding(Object _bindingComponent, View _root
        , PhotoView photo, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, 0);
        this.photo = photo;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
