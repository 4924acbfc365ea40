/*
 * Holds final references to a Group, four PictureViews, an ImageView, a plain View and four
 * TextViews of one layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public abstract class FourPhotoBinding extends ViewDataBinding {
    public final ImageView badgeImage;
    public final View divider;
    public final TextView titleText;
    public final TextView contentText;
    public final TextView timeText;
    public final TextView countText;
    public final PictureView pictureOne;
    public final PictureView pictureTwo;
    public final PictureView pictureThree;
    public final PictureView pictureFour;
    public final Group contentGroup;

    /**
     * Arguments map by position. The Group goes to contentGroup, the four PictureViews go in order
     * to pictureOne through pictureFour, then come badgeImage and divider, and the TextViews fill
     * titleText, contentText, timeText and countText. A caller that swaps two of them swaps which
     * view each field names.
     */
    public FourPhotoBinding(Object obj, View view, Group group, PictureView pictureView, PictureView pictureView2, PictureView pictureView3, PictureView pictureView4, ImageView imageView, View view2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, 0);
        this.contentGroup = group;
        this.pictureOne = pictureView;
        this.pictureTwo = pictureView2;
        this.pictureThree = pictureView3;
        this.pictureFour = pictureView4;
        this.badgeImage = imageView;
        this.divider = view2;
        this.titleText = textView;
        this.contentText = textView2;
        this.timeText = textView3;
        this.countText = textView4;
    }
}
