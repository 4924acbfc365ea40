/*
 * Abstract base that stores two pictures and four text views handed in by a concrete binding; it
 * binds nothing itself.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public abstract class PictureTextBinding extends ViewDataBinding {
    public final PictureView leftPicture;
    public final PictureView rightPicture;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView timeText;
    /**
     * Each view is assigned once to a final field; a null argument is stored as it is.
     */
    public PictureTextBinding(Object _bindingComponent, View _root,
            PictureView leftPicture, PictureView rightPicture, TextView titleText,
            TextView subtitleText, TextView priceText, TextView timeText) {
        // Passes 0 as the count of observable fields, so no field change can mark this binding
        // dirty.
        super(_bindingComponent, _root, 0);
        this.leftPicture = leftPicture;
        this.rightPicture = rightPicture;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.timeText = timeText;
    }
}
