/*
 * Abstract binding base holding a picture view, a photo view, a linear container and title and
 * subtitle text views for one layout. No observable fields are registered, so subclasses only
 * track pending rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PhotoView;
import com.js.ll.component.view.PictureView;

public abstract class ProfileBinding extends ViewDataBinding {
    public final PictureView picture;
    public final PhotoView photo;
    public final LinearLayout container;
    public final TextView titleText;
    public final TextView subtitleText;

    public ProfileBinding(Object _bindingComponent, View _root
        , PictureView picture, PhotoView photo, LinearLayout container, TextView titleText,
        TextView subtitleText) {
        // The 0 is the count of observed local fields passed to ViewDataBinding.
        super(_bindingComponent, _root, 0);
        this.picture = picture;
        this.photo = photo;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
