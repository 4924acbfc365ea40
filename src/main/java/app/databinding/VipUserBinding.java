/*
 * Declares the views of a VIP user item: an image, a picture view, four icons, three text views
 * and a level layout. The constructor only stores the views passed in; binding logic and dirty
 * tracking belong to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;
import com.js.ll.component.view.VipLevelLayout;

public abstract class VipUserBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final PictureView pictureView;
    public final ImageView iconView1;
    public final ImageView iconView2;
    public final ImageView iconView3;
    public final ImageView iconView4;
    public final TextView nameText;
    public final TextView tvName;
    public final TextView signatureText;
    public final VipLevelLayout vipLevelLayout;

    public VipUserBinding(Object _bindingComponent, View _root
        , ImageView imageView
        , PictureView pictureView
        , ImageView iconView1
        , ImageView iconView2
        , ImageView iconView3
        , ImageView iconView4
        , TextView nameText
        , TextView tvName
        , TextView signatureText
        , VipLevelLayout vipLevelLayout
    ) {
        // Zero observed local fields are passed, so a change to an observable object never
        // triggers a rebind from this class.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.pictureView = pictureView;
        this.iconView1 = iconView1;
        this.iconView2 = iconView2;
        this.iconView3 = iconView3;
        this.iconView4 = iconView4;
        this.nameText = nameText;
        this.tvName = tvName;
        this.signatureText = signatureText;
        this.vipLevelLayout = vipLevelLayout;
    }
}
