/*
 * Holds a PictureView and three text views for a media item layout; the 0 passed to the parent
 * means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public abstract class MediaItemBinding extends ViewDataBinding {
public final PictureView pictureView;
public final TextView subtitleView;
public final TextView detailView;
public final TextView titleView;

public MediaItemBinding(Object _bindingComponent, View _root
    , PictureView pictureView
    , TextView subtitleView
    , TextView detailView
    , TextView titleView
) {
        super(_bindingComponent, _root, 0
        );
        this.pictureView = pictureView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.titleView = titleView;
        }
}
