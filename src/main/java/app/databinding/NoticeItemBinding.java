/*
 * Holds final references to a PictureView, an ImageView and three TextViews of one layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public abstract class NoticeItemBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView contentText;
    public final TextView timeText;
    public final TextView titleText;
    public final PictureView avatar;

    /**
     * The three TextViews arrive in the order title, content, time, which is not the order the
     * fields are declared in.
     */
    public NoticeItemBinding(Object obj, View view, PictureView pictureView, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, 0);
        this.avatar = pictureView;
        this.iconImage = imageView;
        this.titleText = textView;
        this.contentText = textView2;
        this.timeText = textView3;
    }
}
