/*
 * Holds final references to one PictureView and one TextView of a layout, and tracks no observable
 * fields of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public abstract class PhotoTextBinding2 extends ViewDataBinding {
    public final PictureView avatar;
    public final TextView contentText;

    public PhotoTextBinding2(Object obj, View view, PictureView pictureView, TextView textView) {
        super(obj, view, 0);
        this.avatar = pictureView;
        this.contentText = textView;
    }
}
