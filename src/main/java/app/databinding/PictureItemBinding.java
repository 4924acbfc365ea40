/*
 * Holds the picture view and delete icon of a picture item layout for a subclass to bind; it
 * declares no variables or setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public abstract class PictureItemBinding extends ViewDataBinding {
    public final ImageView ivDelete;
    public final PictureView pictureView;

    public PictureItemBinding(Object _bindingComponent, View _root
        , ImageView ivDelete
        , PictureView pictureView
    ) {
        super(_bindingComponent, _root, 0);
        this.ivDelete = ivDelete;
        this.pictureView = pictureView;
    }
}
