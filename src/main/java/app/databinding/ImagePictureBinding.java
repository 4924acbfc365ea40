/*
 * Abstract binding base holding an image view and a picture view for one layout, passing zero
 * observable fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public abstract class ImagePictureBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final PictureView picture;

    public ImagePictureBinding(Object _bindingComponent, View _root
        , ImageView imageView, PictureView picture) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.picture = picture;
    }

}
