/*
 * Abstract data binding base pairing a PictureView with a name TextView, with no observable local
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public abstract class BasePictureTextBinding extends ViewDataBinding {

  // views
    public final PictureView pictureView;

    public final TextView nameView;

  public BasePictureTextBinding(Object _bindingComponent, View _root, PictureView pictureView,
      TextView nameView) {
        super(_bindingComponent, _root, 0);
        this.pictureView = pictureView;
        this.nameView = nameView;
    }
}
