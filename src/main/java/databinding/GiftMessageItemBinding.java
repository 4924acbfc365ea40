/*
 * Abstract data binding base for a gift message row that exposes a gift image, a head picture and
 * a content text. It passes 0 to ViewDataBinding, so no observable local fields are tracked.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PhotoView;
import com.js.ll.component.view.PictureView;

public abstract class GiftMessageItemBinding extends ViewDataBinding {
    public final PhotoView ivGift;
    public final PictureView ivHead;
    public final TextView tvContent;

    public GiftMessageItemBinding(Object bindingComponent, View root, PhotoView ivGift, PictureView ivHead,
            TextView tvContent) {
        super(bindingComponent, root, 0);
        this.ivGift = ivGift;
        this.ivHead = ivHead;
        this.tvContent = tvContent;
    }
}
