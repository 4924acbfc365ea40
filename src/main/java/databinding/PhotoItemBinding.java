/*
 * Keeps a delete image and a photo view as final fields for a subclass that maps them from a
 * layout; the 0 passed up tracks no observable fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public abstract class PhotoItemBinding extends ViewDataBinding {
    public final ImageView ivDelete;
    public final PictureView ivPhoto;

    public PhotoItemBinding(Object bindingComponent, View root, ImageView ivDelete, PictureView ivPhoto) {
        super(bindingComponent, root, 0);
        this.ivDelete = ivDelete;
        this.ivPhoto = ivPhoto;
    }
}
