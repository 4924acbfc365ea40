package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

/**
 * Camera and photo views. PhotoPickBinding supplies ivCamera from index 2 and ivPhoto from
 * index 1.
 */
public abstract class PhotoCameraBinding extends ViewDataBinding {
    public final ImageView ivCamera;
    public final PictureView ivPhoto;

    public PhotoCameraBinding(Object bindingComponent, View root, ImageView ivCamera, PictureView ivPhoto) {
        super(bindingComponent, root, 0);
        this.ivCamera = ivCamera;
        this.ivPhoto = ivPhoto;
    }
}
