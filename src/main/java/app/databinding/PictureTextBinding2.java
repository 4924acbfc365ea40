/*
 * Declares an abstract binding that holds a PictureView and a TextView passed by a subclass
 * constructor. ViewDataBinding is created with zero observed fields, so no field change ever
 * triggers a rebind here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public abstract class PictureTextBinding2 extends ViewDataBinding {
    public final PictureView pictureView;
    public final TextView textView;

    public PictureTextBinding2(Object _bindingComponent, View _root, PictureView pictureView, TextView textView) {
        super(_bindingComponent, _root, 0);
        this.pictureView = pictureView;
        this.textView = textView;
    }
}
