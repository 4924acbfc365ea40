/*
 * Holds one image view and one text view for a layout binding; the 0 passed to the parent means no
 * observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding3 extends ViewDataBinding {
public final ImageView imageView;
public final TextView textView;

public ImageTextBinding3(Object _bindingComponent, View _root
    , ImageView imageView
    , TextView textView
) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.textView = textView;
        }
}
