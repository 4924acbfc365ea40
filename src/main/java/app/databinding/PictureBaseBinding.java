/*
 * Abstract base that stores one PictureView for picture layouts; PhotoUploadBinding passes it in,
 * and 0 declares no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PictureBaseBinding extends ViewDataBinding {
    public final com.js.ll.component.view.PictureView pictureView;

    public PictureBaseBinding(Object _bindingComponent, View _root, com.js.ll.component.view.PictureView pictureView) {
        super(_bindingComponent, _root, 0);
        this.pictureView = pictureView;
    }

}
