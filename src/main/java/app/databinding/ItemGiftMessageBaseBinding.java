/*
 * Holds the views a gift message item exposes: two PictureViews for the gift icon and the head, a
 * content LinearLayout and four text views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public abstract class ItemGiftMessageBaseBinding extends ViewDataBinding {

    public final PictureView giftIconView;

    public final PictureView headView;

    public final LinearLayout contentLayout;

    public final TextView diamondText;

    public final TextView giftDescText;

    public final TextView readText;

    public final TextView timeText;

    /**
     * The arguments are positional. Subclasses pass the gift icon before the head, and then the
     * diamond, description, read and time texts in that order. The 0 declares no observed fields.
     */
    public ItemGiftMessageBaseBinding(Object obj, View view, PictureView pictureView, PictureView pictureView2, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, 0);
        this.giftIconView = pictureView;
        this.headView = pictureView2;
        this.contentLayout = linearLayout;
        this.diamondText = textView;
        this.giftDescText = textView2;
        this.readText = textView3;
        this.timeText = textView4;
    }
}
