/*
 * Declares an abstract binding that holds a single PictureView. PictureIconBinding fills it from
 * its mapped slot 1.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public abstract class PictureBinding extends ViewDataBinding {
    public final PictureView pictureView;

    public PictureBinding(Object _bindingComponent, View _root, PictureView pictureView) {
        super(_bindingComponent, _root, 0);
        this.pictureView = pictureView;
    }
}
