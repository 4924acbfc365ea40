/*
 * Abstract base that stores a gift PhotoView, a head PictureView and a content TextView for a gift
 * message layout, passing 0 to ViewDataBinding so no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GiftBaseBinding extends ViewDataBinding {
    public final android.widget.TextView contentText;
    public final com.js.ll.component.view.PhotoView giftView;
    public final com.js.ll.component.view.PictureView headView;

    public GiftBaseBinding(Object _bindingComponent, View _root, com.js.ll.component.view.PhotoView giftView, com.js.ll.component.view.PictureView headView, 
            android.widget.TextView contentText) {
        super(_bindingComponent, _root, 0);
        this.giftView = giftView;
        this.headView = headView;
        this.contentText = contentText;
    }

}
