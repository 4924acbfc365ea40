/*
 * Holds final references to the views of a layout built from a PointConstraintLayout, a
 * FrameLayout, an EmptyLayout, a Guideline, a RecyclerView, a VipLevelLayout and thirteen
 * PictureViews, along with image and text views. The constructor copies each argument into its
 * field and tells the superclass that no observable fields are tracked. Setting the click handler
 * and the loading state is declared through abstract methods, so callers can use this type without
 * knowing the concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.js.ll.component.view.EmptyLayout;
import com.js.ll.component.view.PictureView;
import com.js.ll.component.view.PointConstraintLayout;
import com.js.ll.component.view.VipLevelLayout;

public abstract class HomeContentBinding extends ViewDataBinding {
    public final FrameLayout frameContainer;
    public final ImageView iconImage;
    public final View divider;
    public final Guideline guideline;
    public final ImageView imageFirst;
    public final ImageView secondIcon;
    public final EmptyLayout emptyLayout;
    public final RecyclerView recyclerView;
    public final PointConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView contentText;
    public final TextView timeText;
    public final TextView countText;
    public final TextView nameText;
    public final TextView hintText;
    public final VipLevelLayout vipLevelLayout;
    public final PictureView pictureFirst;
    public final PictureView pictureSecond;
    public final PictureView pictureThird;
    public final PictureView pictureFourth;
    public final PictureView pictureFifth;
    public final PictureView pictureSixth;
    public final PictureView pictureSeventh;
    public final PictureView pictureEighth;
    public final PictureView pictureNinth;
    public final PictureView pictureTenth;
    public final PictureView pictureEleventh;
    public final PictureView pictureTwelfth;
    public final PictureView pictureThirteenth;
    public View.OnClickListener clickListener;
    public boolean hasChanged;

    public HomeContentBinding(Object obj, View view, PointConstraintLayout pointConstraintLayout,
                              FrameLayout frameLayout, EmptyLayout emptyLayout, Guideline guideline,
                              ImageView imageView, PictureView pictureView, PictureView pictureView2,
                              PictureView pictureView3, PictureView pictureView4, PictureView pictureView5,
                              PictureView pictureView6, PictureView pictureView7, PictureView pictureView8,
                              PictureView pictureView9, PictureView pictureView10, PictureView pictureView11,
                              PictureView pictureView12, PictureView pictureView13,
                              ImageView imageView2, ImageView imageView3, View view2, RecyclerView recyclerView,
                              TextView textView, TextView textView2, TextView textView3, TextView textView4,
                              TextView textView5, TextView textView6, TextView textView7, VipLevelLayout vipLevelLayout) {
        // The 0 tells ViewDataBinding there are no local observable fields to watch.
        super(obj, view, 0);
        // The argument order here differs from the order the fields are declared in, so match
        // arguments by parameter position, not by field position.
        this.rootLayout = pointConstraintLayout;
        this.frameContainer = frameLayout;
        this.emptyLayout = emptyLayout;
        this.guideline = guideline;
        // The first ImageView argument becomes imageFirst, while the second and third, which come
        // after the PictureViews, become iconImage and secondIcon.
        this.imageFirst = imageView;
        // The thirteen PictureView arguments map in order onto pictureFirst through
        // pictureThirteenth. Passing them in another order changes which view each field names.
        this.pictureFirst = pictureView;
        this.pictureSecond = pictureView2;
        this.pictureThird = pictureView3;
        this.pictureFourth = pictureView4;
        this.pictureFifth = pictureView5;
        this.pictureSixth = pictureView6;
        this.pictureSeventh = pictureView7;
        this.pictureEighth = pictureView8;
        this.pictureNinth = pictureView9;
        this.pictureTenth = pictureView10;
        this.pictureEleventh = pictureView11;
        this.pictureTwelfth = pictureView12;
        this.pictureThirteenth = pictureView13;
        this.iconImage = imageView2;
        this.secondIcon = imageView3;
        this.divider = view2;
        this.recyclerView = recyclerView;
        // The seven TextViews map in order onto titleText, subtitleText, contentText, timeText,
        // countText, nameText and hintText.
        this.titleText = textView;
        this.subtitleText = textView2;
        this.contentText = textView3;
        this.timeText = textView4;
        this.countText = textView5;
        this.nameText = textView6;
        this.hintText = textView7;
        this.vipLevelLayout = vipLevelLayout;
    }

    /**
     * Only declared here; the concrete binding decides which views receive the listener.
     */
    public abstract void setClickHandler(View.OnClickListener listener);

    /**
     * Declared without a body; what loading changes on screen is up to the concrete binding.
     */
    public abstract void setLoading(boolean isLoading);
}
